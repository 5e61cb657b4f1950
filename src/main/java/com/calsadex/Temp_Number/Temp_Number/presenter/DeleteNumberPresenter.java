/*
 * Deletes a number and passes the result to a view. deleteNumber takes a DeleteNumberRequest and a
 * token, builds the numbers service from the server base URL and sends the request with a bearer
 * value. RetrofitResponseController gets this presenter as the callback, so the result comes back
 * in onRetrofitSuccess or onRetrofitFailed. Both give view.displayDeleteData either a
 * CommonResponse with no error or a null response with an error message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APINumbersInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.DeleteNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.DeleteNumberRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteNumberPresenter implements DeleteNumberPresenterContractor.Presenter, RetrofitResponseInterface<CommonResponse> {
    public DeleteNumberPresenterContractor.View view;

    public DeleteNumberPresenter(DeleteNumberPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int api_id) {
        // Only code 200 with a body is shown as data. Other codes, a null body or a null response
        // fall through to error handling.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayDeleteData(response.body(), null);
                return;
            }
        }
        // Shows the top-level "error" string from the JSON error body. If that cannot be read, the
        // generic message is used instead.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            this.view.displayDeleteData(null, jsonObject.getString("error"));
        } catch (Exception e) {
            this.view.displayDeleteData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<CommonResponse> call, int api_id) {
        // Reports the generic message, since the failure callback carries no response.
        view.displayDeleteData(null, "Something went wrong");
    }

    @Override
    public void deleteNumber(DeleteNumberRequest deleteNumberRequest, String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APINumbersInterface numbersInterface = retrofitController.getRetrofitEngine().create(APINumbersInterface.class);
            // The request is sent with the token as "Bearer " plus the token, for example "k"
            // becomes "Bearer k".
            Call<CommonResponse> numbersResponseCall = numbersInterface.deleteNumber("Bearer " + token, deleteNumberRequest);
            RetrofitResponseController.executeCall(numbersResponseCall, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
