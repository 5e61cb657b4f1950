/*
 * Wraps four notification endpoints: listing, marking one as read, marking all as read and
 * deleting all. Each request sends "Bearer " followed by the token. Each method builds a fresh
 * Retrofit client for the server base URL and passes its call to RetrofitResponseController with a
 * request code: 1 marks one, 2 marks all, 3 deletes all and 4 lists. Delete-all uses the presenter
 * itself as the callback. The other three use anonymous callbacks that read the shared view field
 * when they run. Each success handler forwards the body only for status 200, a present body and
 * its own request code; a transport failure forwards null instead.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APINotificationsInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.NotificationPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationRequest;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationPresenter implements NotificationPresenterContractor.Presenter, RetrofitResponseInterface<CommonResponse> {

    /**
     * Shared by the presenter's own callbacks and the anonymous ones; it is read when a response
     * arrives, not when the request is made.
     */
    public NotificationPresenterContractor.View view;

    public NotificationPresenter(NotificationPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void markAsRead(String token, NotificationRequest request) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // The header value is "Bearer " plus the raw token, so a token "abc" is sent as
            // "Bearer abc".
            Call<CommonResponse> call = retrofitController.getRetrofitEngine().create(APINotificationsInterface.class).markAsRead("Bearer "+token,request);
            RetrofitResponseController.executeCall(call, new RetrofitResponseInterface<CommonResponse>() {
                @Override
                public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
                    // A non-200 reply or an empty body is dropped without notice. Unlike
                    // onRetrofitFailed, the view gets no null callback in this case.
                    if (response != null && response.code() == 200
                            && requestCode == 1
                            && response.body() != null) {
                        if (view != null) {
                            view.displayMark(response.body());
                        }

                    }
                }

                @Override
                public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
                    // A null argument tells the view that the mark-as-read call did not complete.
                    view.displayMark(null);
                }
            }, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only deleteAllNotifications registers this presenter as its callback, with code 3. The code
     * check keeps any other code from reaching displayDeleteAll.
     */
    @Override
    public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
        if (response != null && response.code() == 200
                && requestCode == 3
                && response.body() != null) {
            if (view != null) {
                view.displayDeleteAll(response.body());
            }

        }
    }

    /**
     * Delete-all failure path; the view receives null instead of a response body.
     */
    @Override
    public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
        view.displayDeleteAll(null);
    }

    @Override
    public void getAllNotifications(String token) {
        // Any exception while building the call is printed and swallowed, so no display method
        // runs.
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            Call<NotificationResponse> call = retrofitController.getRetrofitEngine().create(APINotificationsInterface.class).getAllNotifications("Bearer "+token);
            RetrofitResponseController.executeCall(call, new RetrofitResponseInterface<NotificationResponse>() {
                @Override
                public void onRetrofitSuccess(Call<NotificationResponse> call, Response<NotificationResponse> response, int requestCode) {
                    // Code 4 is the value passed with the list call below; only a 200 with a body
                    // reaches displayAllNotifications.
                    if (response != null && response.code() == 200
                            && requestCode == 4
                            && response.body() != null) {
                        if (view != null) {
                            view.displayAllNotifications(response.body());
                        }

                    }
                }

                @Override
                public void onRetrofitFailed(Call<NotificationResponse> call, int requestCode) {
                    // A null list tells the view the fetch failed at the transport level.
                    view.displayAllNotifications(null);
                }
            }, 4);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAllNotifications(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            Call<CommonResponse> call = retrofitController.getRetrofitEngine().create(APINotificationsInterface.class).deleteAllNotifications("Bearer "+token);
            // This is the one call that uses the presenter's own onRetrofitSuccess and
            // onRetrofitFailed, keyed by code 3.
            RetrofitResponseController.executeCall(call, this, 3);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markAllAsRead(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            Call<CommonResponse> call = retrofitController.getRetrofitEngine().create(APINotificationsInterface.class).markAllAsRead("Bearer "+token);
            RetrofitResponseController.executeCall(call, new RetrofitResponseInterface<CommonResponse>() {
                @Override
                public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
                    // Code 2 matches the value passed with the mark-all call; a non-200 reply is
                    // ignored here as well.
                    if (response != null && response.code() == 200
                            && requestCode == 2
                            && response.body() != null) {
                        if (view != null) {
                            view.displayMarkAll(response.body());
                        }

                    }
                }

                @Override
                public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
                    // A null argument reports that the mark-all request failed.
                    view.displayMarkAll(null);
                }
            }, 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
