/*
 * Sends a registration request to the API server and passes the outcome to a view callback.
 * register builds an APILoginInterface client for the server base URL and starts the call through
 * RetrofitResponseController.executeCall, with this presenter as the callback and tag 2;
 * onRetrofitSuccess ignores the tag. The view receives either the parsed body with a null message,
 * or null data with a message taken from the error body or a generic fallback.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.RegisterPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.RegisterRequest;
import com.calsadex.Temp_Number.Temp_Number.model.RegisterResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterPresenter implements RegisterPresenterContractor.Presenter, RetrofitResponseInterface<RegisterResponse> {

    public RegisterPresenterContractor.View view;

    public RegisterPresenter(RegisterPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<RegisterResponse> call, Response<RegisterResponse> response, int type) {
        // Success needs both HTTP 200 and a non-null body; anything else goes on to read the error
        // body.
        if(response!=null && response.code()==200 && response.body()!=null){
            if(view!=null){
                view.displayRegisterData(response.body(),null);
                return;
            }
        }

        // The error body is flat JSON here, so {"error":"Email taken"} gives the message Email
        // taken; a null response, missing body, non-JSON text or missing key throws into the
        // catch.
        try{
            JSONObject errorJson=new JSONObject(response.errorBody().string());
            view.displayRegisterData(null,errorJson.getString("error"));
        }catch (Exception e){
            view.displayRegisterData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<RegisterResponse> call, int type) {
        view.displayRegisterData(null,"Something went wrong");
    }

    @Override
    public void register(RegisterRequest registerRequest) {
        try {

            Call<RegisterResponse> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).register(registerRequest);

            // No Bearer token is attached; the request object is the only argument.
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            // Failures before the call starts are only printed, and the view hears nothing.
            e.printStackTrace();
        }
    }
}
