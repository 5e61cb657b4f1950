/*
 * Asks the item API for available free numbers and passes the AvailableNumbersResponse, or an
 * error text, to the view through displayFreeNumbersData. getFreeNumber starts an unauthenticated
 * call with this presenter as the callback. The success and failure callbacks each end in one view
 * call, which carries either data or a message, with the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIItemInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.FreeNumbersPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.AvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NumbersRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FreeNumbersPresenter implements FreeNumbersPresenterContractor.Presenter,
        RetrofitResponseInterface<AvailableNumbersResponse> {
    /**
     * Target view, assigned once in the constructor and read in each callback.
     */
    public FreeNumbersPresenterContractor.View view;

    public FreeNumbersPresenter(FreeNumbersPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Only status 200 with a non-null body reaches the view as data. Any other status, for example
     * 404, is handled as an error response.
     */
    @Override
    public void onRetrofitSuccess(Call<AvailableNumbersResponse> call, Response<AvailableNumbersResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayFreeNumbersData(response.body(), null);
                    return;
                }
            }
        }
        // Takes the "error" string from the JSON error body. For example, {"error":"No numbers"}
        // shows "No numbers". Non-JSON content or a missing key falls to the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayFreeNumbersData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayFreeNumbersData(null,"Something went wrong");
        }
    }

    /**
     * Failure callback: the view gets null data and the generic text.
     */
    @Override
    public void onRetrofitFailed(Call<AvailableNumbersResponse> call, int requestCode) {
        view.displayFreeNumbersData(null,"Something went wrong");
    }

    /**
     * The request carries no token, only the literal "Android" and the NumbersRequest. A fresh
     * controller is built for each call.
     */
    @Override
    public void getFreeNumber(NumbersRequest numbersRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIItemInterface apiItemInterface = retrofitController.getRetrofitEngine().create(APIItemInterface.class);
            // Request code 2 is returned to the callbacks. An exception thrown here is only
            // printed, and the view is not notified.
            RetrofitResponseController.executeCall(apiItemInterface.getFreeNumbers("Android",numbersRequest), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
