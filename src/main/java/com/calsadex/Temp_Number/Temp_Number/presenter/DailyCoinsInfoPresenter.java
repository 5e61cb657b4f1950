/*
 * Fetches daily-coin information for a user and shows it in a view. getDailyCoinsInfo creates the
 * coin service from the server base URL, sends only the bearer token, and registers this presenter
 * as the callback with RetrofitResponseController. The result arrives as a RewardCoinResponse or
 * an error string through onRetrofitSuccess or onRetrofitFailed, and both pass it on to
 * view.displayDailyCoinsInfoData.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APICoinInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.DailyCoinsInfoPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DailyCoinsInfoPresenter implements DailyCoinsInfoPresenterContractor.Presenter, RetrofitResponseInterface<RewardCoinResponse> {
    public DailyCoinsInfoPresenterContractor.View view;

    public DailyCoinsInfoPresenter(DailyCoinsInfoPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<RewardCoinResponse> call, Response<RewardCoinResponse> response, int api_id) {
        // Only HTTP 200 with a body is treated as data. Every other response, including a null
        // one, goes on to the error parsing below.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayDailyCoinsInfoData(response.body(), null);
                return;
            }
        }
        // Reads the top-level "error" string from the JSON error body. Anything that cannot be
        // read this way, such as a null body, plain text or a missing key, gives the generic
        // message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            this.view.displayDailyCoinsInfoData(null, jsonObject.getString("error"));
        } catch (Exception e) {
            this.view.displayDailyCoinsInfoData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<RewardCoinResponse> call, int api_id) {
        // Reports the generic message, the same one used for unreadable error bodies.
        view.displayDailyCoinsInfoData(null, "Something went wrong");
    }

    @Override
    public void getDailyCoinsInfo(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APICoinInterface apiCoinInterface = retrofitController.getRetrofitEngine().create(APICoinInterface.class);
            // The request has no body, only the token with "Bearer " added in front.
            Call<RewardCoinResponse> call = apiCoinInterface.getDailyCoinsInfo("Bearer " + token);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
