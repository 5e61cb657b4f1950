/*
 * Loads the user's favorites list with a bearer token and passes the FavoriteResponse, or an error
 * text, to the view through displayFavoriteData. getFavorite starts the call with this presenter
 * as the callback. The two callbacks then make one view call, which carries either data or a
 * message, with the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIFavoriteInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.FavoritePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GetAllFavoritePresenter implements FavoritePresenterContractor.Presenter,
        RetrofitResponseInterface<FavoriteResponse> {

    /**
     * View that receives favorites or errors. It is set by the constructor.
     */
    public FavoritePresenterContractor.View view;

    public GetAllFavoritePresenter(FavoritePresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Status 200 with a body is passed on as data. Every other status is treated as an error and
     * its body is parsed.
     */
    @Override
    public void onRetrofitSuccess(Call<FavoriteResponse> call, Response<FavoriteResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayFavoriteData(response.body(), null);
                    return;
                }
            }
        }
        // The "error" field of the JSON error body becomes the message, so
        // {"error":"Unauthorized"} displays "Unauthorized". A parse failure or missing key yields
        // the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayFavoriteData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayFavoriteData(null,"Something went wrong");
        }
    }

    /**
     * When the call fails, the view gets the same generic message.
     */
    @Override
    public void onRetrofitFailed(Call<FavoriteResponse> call, int requestCode) {
        view.displayFavoriteData(null,"Something went wrong");
    }

    /**
     * A new RetrofitController is built on each call. A setup exception is only printed, so no
     * view callback follows it.
     */
    @Override
    public void getFavorite(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIFavoriteInterface apiFavoriteInterface = retrofitController.getRetrofitEngine().create(APIFavoriteInterface.class);
            // "Bearer " is prefixed to the raw token, and request code 2 is passed back to the
            // callbacks.
            RetrofitResponseController.executeCall(apiFavoriteInterface.getFavoriteList("Bearer " + token), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
