/*
 * Fetches a list of social entries from the API server and hands it to a view callback.
 * getSocialInfo builds an APILoginInterface client for the server base URL, sends the request with
 * no token, and runs it through RetrofitResponseController.executeCall with this presenter as the
 * callback under tag 1. The reply body is a list; a 200 reply reaches the view as that list, and
 * any other reply reaches it as a message read from a nested error body or a generic fallback.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.SocialPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.SocialResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SocialPresenter implements SocialPresenterContractor.Presenter, RetrofitResponseInterface<ArrayList<SocialResponse>> {

    public SocialPresenterContractor.View view;

    public SocialPresenter(SocialPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<ArrayList<SocialResponse>> call, Response<ArrayList<SocialResponse>> response, int type) {
        // A 200 reply whose list is empty still passes this test, since only null is rejected, so
        // the view may receive an empty list.
        if(response!=null && response.code()==200 && response.body()!=null){
            if(view!=null){
                view.displaySocialData(response.body(),null);
                return;
            }
        }

        try{
            // The "error" field is itself JSON with an "errorMessage" key:
            // {"error":"{\"errorMessage\":\"Unavailable\"}"} yields Unavailable.
            String error= new JSONObject(response.errorBody().string()).getString("error");
            JSONObject errorJson=new JSONObject(error);
            view.displaySocialData(null,errorJson.getString("errorMessage"));

        }catch (Exception e){
            view.displaySocialData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<ArrayList<SocialResponse>> call, int type) {
        // There is no response on a failed call, so the generic message is the only option.
        view.displaySocialData(null,"Something went wrong");
    }

    @Override
    public void getSocialInfo() {
        try {
            Call<ArrayList<SocialResponse>> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).getSocialInfo();

            // This request carries no authorization argument at all.
            RetrofitResponseController.executeCall(call, this, 1);
        } catch (Exception e) {
            // A setup failure is printed only, so the view gets no result.
            e.printStackTrace();
        }
    }
}
