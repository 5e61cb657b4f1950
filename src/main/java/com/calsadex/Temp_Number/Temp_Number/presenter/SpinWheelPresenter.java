/*
 * Requests a spin-wheel result for the signed-in user from the coin API and reports it to a view
 * callback. getSpinWheel sends the token with a "Bearer " prefix through APICoinInterface and runs
 * the call through RetrofitResponseController.executeCall with this presenter as the callback
 * under tag 2. A 200 reply with a body reaches displayCoinsData as data; otherwise the view gets
 * the flat "error" text from the error body, or a generic message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APICoinInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.SpinWheelPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.SpinWheelResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SpinWheelPresenter implements SpinWheelPresenterContractor.Presenter, RetrofitResponseInterface<SpinWheelResponse> {

    public SpinWheelPresenterContractor.View view;

    public SpinWheelPresenter(SpinWheelPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<SpinWheelResponse> call, Response<SpinWheelResponse> response, int type) {

        // Success needs HTTP 200 and a non-null body; the tag is not consulted.
        if(response!=null && response.code()==200 && response.body()!=null){
            if(view!=null){
                view.displayCoinsData(response.body(),null);
                return;
            }
        }

        // The error body is flat JSON: {"error":"Already spun"} gives Already spun, and a null
        // response, unreadable body or missing key throws into the catch.
        try{
            JSONObject errorJson=new JSONObject(response.errorBody().string());
            view.displayCoinsData(null,errorJson.getString("error"));

        }catch (Exception e){
            view.displayCoinsData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<SpinWheelResponse> call, int type) {
        // A failed call has no response to inspect, so only the generic message is sent.
        view.displayCoinsData(null,"Something went wrong");
    }

    @Override
    public void getSpinWheel(String authorization) {
        try{
            // The caller passes the bare token; the "Bearer " prefix is added here.
            Call<SpinWheelResponse> call=new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APICoinInterface.class).spinWheel("Bearer "+authorization);

            RetrofitResponseController.executeCall(call,this, 2);
        }catch (Exception e)
        {
            // Failures while building the call are printed only, and the view receives nothing.
            e.printStackTrace();
        }
    }
}
