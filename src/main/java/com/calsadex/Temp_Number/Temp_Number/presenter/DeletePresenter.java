/*
 * Sends an account-deletion request and reports the result to a view. deleteAccount builds the
 * login service from the server base URL, passes only the bearer token, and gives
 * RetrofitResponseController this presenter as the callback. The DeleteResponse, or an error text
 * in its place, is passed to view.displayDeleteAccountData from onRetrofitSuccess or
 * onRetrofitFailed.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.DeletePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.DeleteResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DeletePresenter implements DeletePresenterContractor.Presenter, RetrofitResponseInterface<DeleteResponse> {
    public DeletePresenterContractor.View view;

    public DeletePresenter(DeletePresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<DeleteResponse> call, Response<DeleteResponse> response, int api_id) {
        // Only HTTP 200 with a non-null body is passed on as data. Any other outcome is handled as
        // an error.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayDeleteAccountData(response.body(), null);
                return;
            }
        }
        // Reads "error" from the JSON error body. If the body is missing, not JSON or lacks the
        // key, the generic message is shown.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            this.view.displayDeleteAccountData(null, jsonObject.getString("error"));
        } catch (Exception e) {
            this.view.displayDeleteAccountData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<DeleteResponse> call, int api_id) {
        // The view gets the generic message, with nothing to tell it apart from a parse failure.
        view.displayDeleteAccountData(null, "Something went wrong");
    }

    @Override
    public void deleteAccount(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APILoginInterface apiLoginInterface = retrofitController.getRetrofitEngine().create(APILoginInterface.class);
            // The request carries no body, only the token sent as "Bearer " followed by the token.
            Call<DeleteResponse> call = apiLoginInterface.deleteAccount("Bearer " + token);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
