/*
 * Sends the code-check step of a password reset, an OTPVerifyRequest, to the API server and
 * reports the outcome to a view callback. resetPasswordVerify builds an APILoginInterface client
 * for the server base URL and runs the call through RetrofitResponseController.executeCall with
 * this presenter as the callback and tag 2. On HTTP 200 with a body, the ValidateResponse goes to
 * the view with a null message; otherwise the view gets null data and a message read from the
 * error body or a generic fallback.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordVerifyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.OTPVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordVerifyPresenter implements ResetPasswordVerifyPresenterContractor.Presenter, RetrofitResponseInterface<ValidateResponse> {

    public ResetPasswordVerifyPresenterContractor.View view;

    public ResetPasswordVerifyPresenter(ResetPasswordVerifyPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<ValidateResponse> call, Response<ValidateResponse> response, int type) {
        // Both checks must pass: HTTP 200 and a non-null body, whatever the tag.
        if(response!=null && response.code()==200 && response.body()!=null){
            if(view!=null){
                view.displayResetVerifyData(response.body(),null);
                return;
            }
        }

        // The error body is read as flat JSON, so {"error":"Invalid code"} becomes Invalid code; a
        // null response, a missing or non-JSON body, or a missing key throws into the catch.
        try{
            JSONObject errorJson=new JSONObject(response.errorBody().string());
            view.displayResetVerifyData(null,errorJson.getString("error"));

        }catch (Exception e){
            view.displayResetVerifyData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<ValidateResponse> call, int type) {
        // A failed call has no reply to parse, so the generic message goes to the view.
        view.displayResetVerifyData(null,"Something went wrong");
    }

    @Override
    public void resetPasswordVerify(OTPVerifyRequest otpVerifyRequest) {
        try {
            Call<ValidateResponse> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).resetPasswordVerify(otpVerifyRequest);

            // The request is sent without a token; the request object is the only argument.
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            // Setup errors are printed and swallowed, so the view never hears of them.
            e.printStackTrace();
        }
    }
}
