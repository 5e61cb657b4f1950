/*
 * Posts a Google sign-in request and passes the LoginResponse to the view through
 * displayGoogleLoginData. googleLogin starts the call with this presenter as the callback. The
 * only signal the view gets is the response or null: on any non-200 status, missing body or failed
 * call it receives null, and no error text is read from the server.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.GoogleLoginPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.GoogleLoginRequest;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GoogleLoginPresenter implements GoogleLoginPresenterContractor.Presenter,
        RetrofitResponseInterface<LoginResponse> {

    /**
     * View that receives the login result. It is set at construction.
     */
    public GoogleLoginPresenterContractor.View view;

    public GoogleLoginPresenter(GoogleLoginPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Status 200 with a body delivers the LoginResponse. Every other case, such as 401, reaches
     * the null branch below.
     */
    @Override
    public void onRetrofitSuccess(Call<LoginResponse> call, Response<LoginResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayGoogleLoginData(response.body());
                    return;
                }
            }
        }
        // A null argument is the failure signal. The null check on the view keeps this path from
        // throwing.
        if (view != null) {
            view.displayGoogleLoginData(null);
        }
    }

    /**
     * A failed call also yields null, guarded by the same view check.
     */
    @Override
    public void onRetrofitFailed(Call<LoginResponse> call, int requestCode) {
        if (view != null) {
            view.displayGoogleLoginData(null);
        }
    }

    /**
     * The controller is created for each login. An exception during setup is only printed, so the
     * view gets no result.
     */
    @Override
    public void googleLogin(GoogleLoginRequest googleLoginRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APILoginInterface apiLoginInterface = retrofitController.getRetrofitEngine().create(APILoginInterface.class);
            // No token is sent; the body holds the GoogleLoginRequest. Request code 2 goes back to
            // the callbacks.
            RetrofitResponseController.executeCall(apiLoginInterface.googleLogin(googleLoginRequest), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
