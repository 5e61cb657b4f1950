/*
 * Sends a one-time-code verification request and reports the server's answer, or an error text, to
 * a view. otpVerify builds a Retrofit client for the server base URL, creates the call from the
 * request with no authorization value, and registers this presenter as the callback with request
 * code 2. A 200 with a body goes to the view as data. Any other reply is reduced to the error
 * body's "error" string or a generic message. A transport failure always gives the generic
 * message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.OTPVerifyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.OTPVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OTPVerifyPresenter implements OTPVerifyPresenterContractor.Presenter, RetrofitResponseInterface<ValidateResponse> {

    /**
     * Receives every verification result; set by the constructor and read from both callbacks.
     */
    public OTPVerifyPresenterContractor.View view;

    public OTPVerifyPresenter(OTPVerifyPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void otpVerify(OTPVerifyRequest validateRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // Only the request object is passed, with no token.
            Call<ValidateResponse> call = retrofitController.getRetrofitEngine().create(APILoginInterface.class).otpVerify(validateRequest);
            RetrofitResponseController.executeCall(call, this, 2);

        } catch (Exception e) {
            // Exceptions here are printed and swallowed, so the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onRetrofitSuccess(Call<ValidateResponse> call, Response<ValidateResponse> response, int requestCode) {
        // The request code is not inspected, so all responses routed here take this path.
        if (response != null && response.code() == 200
                && response.body() != null && view != null) {
            view.displayOTPVerifyData(response.body(), null);

        } else {
            try {
                // For example, a 400 reply with {"error":"Invalid code"} becomes
                // displayOTPVerifyData(null, "Invalid code"). A reply without that key throws and
                // ends in the generic message.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                view.displayOTPVerifyData(null, jObjError.getString("error"));
            } catch (Exception e) {
                view.displayOTPVerifyData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<ValidateResponse> call, int requestCode) {
        // The view always gets the generic message here, because no response body exists to read.
        view.displayOTPVerifyData(null, "Something went wrong");
    }
}
