/*
 * Handles three account calls, setting premium, setting free and fetching account status, and
 * reports each through its own view method. Each view method receives either a body with a null
 * message or a null body with a message. setPremium sends "Bearer " plus the token and uses this
 * presenter as the callback with code 2. setFree and getAccountStatus pass the token unchanged and
 * use anonymous callbacks with codes 3 and 1. Only the premium path reads the server's JSON
 * "error" text. The other two report "Something Went Wrong" for every unsuccessful outcome,
 * including any non-200 status.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIPaymentInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.PaymentPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.AccountStatusResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentPresenter implements PaymentPresenterContractor.Presenter, RetrofitResponseInterface<CommonResponse> {

    /**
     * Shared by the presenter's own premium callbacks and the anonymous free and status callbacks;
     * each reads it when its response arrives.
     */
    public PaymentPresenterContractor.View view;

    public PaymentPresenter(PaymentPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void setPremium(String token, PremiumRequest premiumRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // The second argument is the literal "application/json" string that the interface
            // method takes, between the Bearer value and the request body.
            Call<CommonResponse> call = retrofitController.getRetrofitEngine().create(APIPaymentInterface.class).setPremium("Bearer "+token,"application/json",premiumRequest);
            RetrofitResponseController.executeCall(call, this, 2);

        } catch (Exception e) {
            // Exceptions while building or sending are only printed, so no display method runs.
            e.printStackTrace();
        }
    }

    @Override
    public void setFree(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // Here the token is passed as given, without the "Bearer " prefix, and the body is a
            // newly constructed CommonRequest.
            Call<CommonResponse> call = retrofitController.getRetrofitEngine().create(APIPaymentInterface.class).setFree(token,"application/json",new CommonRequest());
            RetrofitResponseController.executeCall(call, new RetrofitResponseInterface<CommonResponse>() {
                @Override
                public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
                    // Code 3 must match the value passed below. Any mismatch, non-200 status,
                    // empty body or missing view takes the else branch with a fixed message.
                    if (response != null && response.code() == 200
                            && requestCode == 3
                            && response.body() != null && view != null) {
                        view.displayFreeData(response.body(), null);

                    }else {
                        view.displayFreeData(null, "Something Went Wrong");
                    }
                }

                @Override
                public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
                    // This is the same fixed text as a rejected reply, so the view cannot tell a
                    // transport failure from a server error.
                    view.displayFreeData(null, "Something Went Wrong");
                }
            }, 3);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAccountStatus(String token, CommonRequest commonRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // The token is passed unchanged, together with the caller's CommonRequest.
            Call<AccountStatusResponse> call = retrofitController.getRetrofitEngine().create(APIPaymentInterface.class).getAccountStatus(token,commonRequest);
            RetrofitResponseController.executeCall(call, new RetrofitResponseInterface<AccountStatusResponse>() {
                @Override
                public void onRetrofitSuccess(Call<AccountStatusResponse> call, Response<AccountStatusResponse> response, int requestCode) {
                    // Code 1 identifies this status call; every other outcome is reported as
                    // "Something Went Wrong".
                    if (response != null && response.code() == 200
                            && requestCode == 1
                            && response.body() != null && view != null) {
                        view.displayAccountStatus(response.body(), null);

                    }else {
                        view.displayAccountStatus(null, "Something Went Wrong");
                    }
                }

                @Override
                public void onRetrofitFailed(Call<AccountStatusResponse> call, int requestCode) {
                    view.displayAccountStatus(null, "Something Went Wrong");
                }
            }, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Premium result handler. Besides a 200 with a body, it requires code 2, so any other code
     * routed here is reported through the error branch.
     */
    @Override
    public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
        if (response != null && response.code() == 200
                && response.body() != null && view != null && requestCode == 2) {
            view.displayPremiumData(response.body(), null);
        } else {
            try {
                // For example, {"error":"Payment declined"} becomes displayPremiumData(null,
                // "Payment declined"). An unreadable body becomes the generic "Something went
                // wrong".
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                view.displayPremiumData(null, jObjError.getString("error"));
            } catch (Exception e) {
                view.displayPremiumData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
        // Only the premium request uses this presenter as its callback, so failures are always
        // reported through displayPremiumData.
        view.displayPremiumData(null, "Something went wrong");
    }
}
