/*
 * Buys or claims a number with coins through an authenticated call and passes the CommonResponse,
 * or an error text, to the view through displayNumberData. getCoinNumber sends the
 * GetCoinNumberRequest with this presenter registered as the callback. onRetrofitSuccess and
 * onRetrofitFailed then make one view call, which carries either data or a message, with the other
 * argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APINumbersInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.GetCoinNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.GetCoinNumberRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GetCoinNumberPresenter implements GetCoinNumberPresenterContractor.Presenter,
        RetrofitResponseInterface<CommonResponse> {

    /**
     * View that receives the coin-number outcome. It is set in the constructor.
     */
    public GetCoinNumberPresenterContractor.View view;

    public GetCoinNumberPresenter(GetCoinNumberPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Success means status 200 and a non-null body. A 402 or a 200 with an empty body, for
     * example, goes to error handling.
     */
    @Override
    public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayNumberData(response.body(), null);
                    return;
                }
            }
        }
        // The message is read from the "error" key of the JSON error body. A body that is not JSON
        // or lacks the key triggers the catch, and the generic text is shown.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayNumberData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayNumberData(null,"Something went wrong");
        }
    }

    /**
     * A failed call gives the view null data plus the generic message.
     */
    @Override
    public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
        view.displayNumberData(null,"Something went wrong");
    }

    /**
     * A separate controller is built on each call. An exception during setup is only printed, so
     * the view gets no result in that case.
     */
    @Override
    public void getCoinNumber(GetCoinNumberRequest getCoinNumberRequest, String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APINumbersInterface apiNumbersInterface = retrofitController.getRetrofitEngine().create(APINumbersInterface.class);
            // The token is prefixed with "Bearer " and sent together with the request body.
            // Request code 2 is returned to the callbacks.
            RetrofitResponseController.executeCall(apiNumbersInterface.getNumberByCoins("Bearer " + token, getCoinNumberRequest), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
