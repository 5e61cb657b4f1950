/*
 * Loads slider content for the signed-in user and passes it to a view callback. getSliders builds
 * an APIItemInterface client for the server base URL, sends the token with a "Bearer " prefix, and
 * runs the call through RetrofitResponseController.executeCall with this presenter as the callback
 * under tag 1. A 200 reply with a body reaches the view as data; otherwise the view gets a message
 * read from a nested "errorMessage" field in the error body, or a generic message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIItemInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.SliderPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.SliderResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SliderPresenter implements SliderPresenterContractor.Presenter, RetrofitResponseInterface<SliderResponse> {

    public SliderPresenterContractor.View view;

    public SliderPresenter(SliderPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<SliderResponse> call, Response<SliderResponse> response, int type) {
        // Success requires HTTP 200 and a non-null body; the tag 1 sent by getSliders is not
        // checked here.
        if(response!=null && response.code()==200 && response.body()!=null){
            if(view!=null){
                view.displaySliderData(response.body(),null);
                return;
            }
        }

        // The "error" field holds a JSON string whose key is "errorMessage", not "message":
        // {"error":"{\"errorMessage\":\"No sliders\"}"} yields No sliders.
        try{
            String error= new JSONObject(response.errorBody().string()).getString("error");
            JSONObject errorJson=new JSONObject(error);
            view.displaySliderData(null,errorJson.getString("errorMessage"));

        }catch (Exception e){
            view.displaySliderData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<SliderResponse> call, int type) {
        // A failed call has no response, so the view only gets the generic message.
        view.displaySliderData(null,"Something went wrong");
    }

    @Override
    public void getSliders(String token) {
        try {
            Call<SliderResponse> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APIItemInterface.class).getSliders("Bearer "+token);

            RetrofitResponseController.executeCall(call, this, 1);
        } catch (Exception e) {
            // Errors while building the call are printed only, and no view callback follows.
            e.printStackTrace();
        }
    }
}
