/*
 * Sends a login request to the API server and reports the outcome to a view. login builds a
 * Retrofit client for the server base URL, creates the login call from the request, and passes it
 * to RetrofitResponseController with this presenter as the callback and request code 2. The
 * presenter's own handlers turn the result into a single displayLoginData call. On HTTP 200 with a
 * body, it passes the parsed body and a null message. Otherwise it passes a null body with the
 * server's "error" text, or a generic message when that text cannot be read.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.LoginPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.LoginRequest;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginPresenter implements LoginPresenterContractor.Presenter, RetrofitResponseInterface<LoginResponse> {

    /**
     * Receives every login result; the constructor sets it, and both callbacks read it when the
     * response arrives.
     */
    public LoginPresenterContractor.View view;

    public LoginPresenter(LoginPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void login(LoginRequest loginRequest) {
        // Exceptions while building the client or the call are only printed here, so in that case
        // the view is not told anything.
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            Call<LoginResponse> call = retrofitController.getRetrofitEngine().create(APILoginInterface.class).login(loginRequest);
            RetrofitResponseController.executeCall(call, this, 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetrofitSuccess(Call<LoginResponse> call, Response<LoginResponse> response, int requestCode) {
        // The request code is not checked, so any code routed to this callback is handled the same
        // way.
        if (response != null && response.code() == 200
                && response.body() != null && view != null) {
            view.displayLoginData(response.body(), null);

        } else {
            // Reached on a non-200 status or a 200 without a body. For example, a 401 whose error
            // body is {"error":"Invalid credentials"} yields displayLoginData(null, "Invalid
            // credentials"). A non-JSON body, or one without an "error" key, throws and falls to
            // the generic text.
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                view.displayLoginData(null, jObjError.getString("error"));
            } catch (Exception e) {
                view.displayLoginData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<LoginResponse> call, int requestCode) {
        view.displayLoginData(null, "Something went wrong");
    }
}
