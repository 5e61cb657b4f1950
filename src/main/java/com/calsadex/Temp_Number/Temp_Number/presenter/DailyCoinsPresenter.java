/*
 * Runs the daily check-in request for coins and reports the result to a view. performDailyCheck
 * builds the coin service from the server base URL, sends the bearer token, and gives
 * RetrofitResponseController this presenter as the callback. The RewardCoinResponse, or an error
 * text in its place, reaches view.displayDailyCoinsData through onRetrofitSuccess or
 * onRetrofitFailed.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APICoinInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.DailyCoinPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DailyCoinsPresenter implements DailyCoinPresenterContractor.Presenter, RetrofitResponseInterface<RewardCoinResponse> {
    public DailyCoinPresenterContractor.View view;

    public DailyCoinsPresenter(DailyCoinPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<RewardCoinResponse> call, Response<RewardCoinResponse> response, int api_id) {
        // Data is passed on only for code 200 with a non-null body. Any other code, or a missing
        // body, is treated as an error.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayDailyCoinsData(response.body(), null);
                return;
            }
        }
        // The error text comes from the "error" key of the JSON error body. A null response, a
        // null error body or a malformed body throws and is reported as the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            this.view.displayDailyCoinsData(null, jsonObject.getString("error"));
        } catch (Exception e) {
            this.view.displayDailyCoinsData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<RewardCoinResponse> call, int api_id) {
        // Uses the fixed generic text because there is no response to read.
        view.displayDailyCoinsData(null, "Something went wrong");
    }

    @Override
    public void performDailyCheck(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APICoinInterface apiCoinInterface = retrofitController.getRetrofitEngine().create(APICoinInterface.class);
            // The same token format is used as in the info request: "Bearer " followed by the raw
            // token.
            Call<RewardCoinResponse> call = apiCoinInterface.performDailyCheck("Bearer " + token);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
