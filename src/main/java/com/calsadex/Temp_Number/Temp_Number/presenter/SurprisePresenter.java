/*
 * Opens a surprise box for a bearer token and turns the server's reply into a call on the view's
 * displaySurpriseCoinsData. openSurpriseBox builds a Retrofit call and hands it to
 * RetrofitResponseController with this presenter as listener, so results come back through
 * onRetrofitSuccess or onRetrofitFailed. A successful reply passes the parsed body with two null
 * strings. Otherwise the body is null and an error message is supplied, taken from the server when
 * its error JSON can be read.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APICoinInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.SurprisePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SurprisePresenter  implements SurprisePresenterContractor.Presenter, RetrofitResponseInterface<RewardCoinResponse> {
    public SurprisePresenterContractor.View view;

    public SurprisePresenter(SurprisePresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<RewardCoinResponse> call, Response<RewardCoinResponse> response, int requestCode) {
        try {
            if (response != null && response.code() == 200) {
                if (response.body() != null) {
                    SurprisePresenterContractor.View view = this.view;
                    if(view != null) { view.displaySurpriseCoinsData(response.body(), null, null); return; }
                }
            }

            JSONObject jObjError = new JSONObject(response.errorBody().string());
            this.view.displaySurpriseCoinsData(null, jObjError.getString("error"), jObjError.getString("required_coins_next_open"));
        }catch (Exception e){
            this.view.displaySurpriseCoinsData(null, "Something went wrong", null);
        }
    }

    @Override
    public void onRetrofitFailed(Call<RewardCoinResponse> call, int requestCode) {
        this.view.displaySurpriseCoinsData(null,"Something went wrong", null);
    }

    @Override
    public void openSurpriseBox(String token) {
        try {
            // The token is sent with a Bearer prefix, and request code 2 is handed to executeCall
            // alongside this listener.
            Call<RewardCoinResponse> auth = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APICoinInterface.class).openSurpriseBox("Bearer "+token);
            RetrofitResponseController.executeCall(auth, this, 2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
