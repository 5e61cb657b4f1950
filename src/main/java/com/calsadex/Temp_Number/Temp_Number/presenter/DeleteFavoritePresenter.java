/*
 * Removes a favorite and reports the result to a view. deleteFromFavorite takes the
 * FavoriteRequest and access token, builds the favorite service from the server base URL, and
 * hands the call to RetrofitResponseController with this presenter as the callback. Errors are
 * read in two layers, unlike the plain "error" string used by the other presenters. Either way the
 * result ends up in view.displayDeleteFavoriteData as a FavoriteDeleteResponse or an error
 * message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIFavoriteInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.DeleteFavoritePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteDeleteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteFavoritePresenter implements DeleteFavoritePresenterContractor.Presenter, RetrofitResponseInterface<FavoriteDeleteResponse> {
    public DeleteFavoritePresenterContractor.View view;

    public DeleteFavoritePresenter(DeleteFavoritePresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<FavoriteDeleteResponse> call, Response<FavoriteDeleteResponse> response, int api_id) {
        // Success means code 200 and a non-null body. Every other response is sent to the layered
        // error parsing below.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayDeleteFavoriteData(response.body(), null);
                return;
            }
        }
        try {
            // The "error" field holds a JSON-encoded object
            String important = new JSONObject(response.errorBody().string()).getString("error");
            // The text taken from "error" is parsed again as JSON, and the message shown is its
            // "errorMessage" field. If the outer body is not JSON, "error" is missing, its text is
            // not a JSON object, or "errorMessage" is missing, the catch shows the generic text.
            JSONObject jsonObject = new JSONObject(important);
            this.view.displayDeleteFavoriteData(null, jsonObject.getString("errorMessage"));
        } catch (Exception e) {
            this.view.displayDeleteFavoriteData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<FavoriteDeleteResponse> call, int api_id) {
        // The same generic text is used here as for an unreadable error body.
        view.displayDeleteFavoriteData(null, "Something went wrong");
    }

    @Override
    public void deleteFromFavorite(FavoriteRequest favoriteRequest, String accessToken) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIFavoriteInterface apiFavoriteInterface = retrofitController.getRetrofitEngine().create(APIFavoriteInterface.class);
            // The access token is sent with a bearer prefix, for example "t1" becomes "Bearer t1".
            Call<FavoriteDeleteResponse> call = apiFavoriteInterface.deleteFavorite("Bearer " + accessToken, favoriteRequest);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
