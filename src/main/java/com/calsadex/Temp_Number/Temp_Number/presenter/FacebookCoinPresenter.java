/*
 * Sends an authenticated share request to the coin API and passes the resulting CoinsResponse, or
 * an error text, to the view through displayFbCoinsData. facebookShare starts the call with this
 * presenter as its callback receiver. onRetrofitSuccess and onRetrofitFailed then turn the outcome
 * into one view call, which carries either the data or a message, with the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APICoinInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.FacebookCoinPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CoinsResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FacebookCoinPresenter implements FacebookCoinPresenterContractor.Presenter,
        RetrofitResponseInterface<CoinsResponse> {

    /**
     * View that receives every result. It is set once in the constructor and read by both
     * callbacks.
     */
    public FacebookCoinPresenterContractor.View view;

    public FacebookCoinPresenter(FacebookCoinPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Only status 200 with a non-null body counts as success. Any other code, such as 401 or even
     * 201, goes on to error-body parsing.
     */
    @Override
    public void onRetrofitSuccess(Call<CoinsResponse> call, Response<CoinsResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayFbCoinsData(response.body(), null);
                    return;
                }
            }
        }
        // The error body is parsed as JSON and its "error" field is shown, so {"error":"Invalid
        // token"} displays "Invalid token". A body that is not JSON or has no "error" key throws,
        // and the generic message is shown instead.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayFbCoinsData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayFbCoinsData(null,"Something went wrong");
        }
    }

    /**
     * The failure callback reports the same generic text used when the error body cannot be read.
     */
    @Override
    public void onRetrofitFailed(Call<CoinsResponse> call, int requestCode) {
        view.displayFbCoinsData(null,"Something went wrong");
    }

    /**
     * A new RetrofitController is built for the shared base URL on every call. An exception while
     * building or starting the call is only printed, so the view gets no callback in that case.
     */
    @Override
    public void facebookShare(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APICoinInterface apiCoinInterface = retrofitController.getRetrofitEngine().create(APICoinInterface.class);
            // The raw token gets a "Bearer " prefix. Request code 2 is handed back to the
            // callbacks.
            RetrofitResponseController.executeCall(apiCoinInterface.facebookShare("Bearer " + token), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
