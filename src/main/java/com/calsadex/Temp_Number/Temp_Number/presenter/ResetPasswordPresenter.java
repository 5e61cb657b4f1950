/*
 * Starts a password reset by sending a ValidateRequest to the API server and reports the reply to
 * a view callback. resetPassword builds an APILoginInterface client for the server base URL, sends
 * the request without any token, and runs the call through RetrofitResponseController.executeCall
 * with this presenter as the callback under tag 2. A 200 reply with a body reaches the view as
 * data; any other reply reaches it as the "error" text from the error body, or a generic message
 * when that text cannot be read.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordPresenter implements ResetPasswordPresenterContractor.Presenter, RetrofitResponseInterface<ValidateResponse> {

    public ResetPasswordPresenterContractor.View view;

    public ResetPasswordPresenter(ResetPasswordPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<ValidateResponse> call, Response<ValidateResponse> response, int type) {
        // Only HTTP 200 with a non-null body counts as success; the tag is not checked.
        if(response!=null && response.code()==200 && response.body()!=null){
            if(view!=null){
                view.displayResetData(response.body(),null);
                return;
            }
        }

        try{
            // A flat error body such as {"error":"User not found"} yields User not found; a null
            // response, an empty or non-JSON body, or a missing key all throw into the catch.
            JSONObject errorJson=new JSONObject(response.errorBody().string());
            view.displayResetData(null,errorJson.getString("error"));

        }catch (Exception e){
            view.displayResetData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<ValidateResponse> call, int type) {
        // No response exists on a failed call, so the view gets the generic message.
        view.displayResetData(null,"Something went wrong");
    }

    @Override
    public void resetPassword(ValidateRequest validateRequest) {
        try {
            Call<ValidateResponse> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).resetPassword(validateRequest);

            // No authorization header is sent, since the request object is the only argument.
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            // A failure while building the call is printed only, so the view gets no result.
            e.printStackTrace();
        }
    }
}
