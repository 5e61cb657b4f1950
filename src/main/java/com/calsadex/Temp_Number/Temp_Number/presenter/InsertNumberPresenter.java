/*
 * Sends an InsertNumbersRequest to the payment API and passes the CommonResponse, or an error
 * text, to the view through displayInsertData. insertNumber starts the call with this presenter as
 * the callback. onRetrofitSuccess and onRetrofitFailed each make one view call, which carries
 * either the data or a message, with the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIPaymentInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.InsertNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.InsertNumbersRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InsertNumberPresenter implements InsertNumberPresenterContractor.Presenter,
        RetrofitResponseInterface<CommonResponse> {

    /**
     * View for the insert result. It is assigned in the constructor.
     */
    public InsertNumberPresenterContractor.View view;

    public InsertNumberPresenter(InsertNumberPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Status 200 with a non-null body is success. Anything else, for example 400, goes to
     * error-body parsing.
     */
    @Override
    public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayInsertData(response.body(), null);
                    return;
                }
            }
        }
        // The view gets the "error" field from the JSON error body, so {"error":"Duplicate"} shows
        // "Duplicate". A parse failure or missing key gives the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayInsertData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayInsertData(null,"Something went wrong");
        }
    }

    /**
     * A failed call gives the view null data and the generic text.
     */
    @Override
    public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
        view.displayInsertData(null,"Something went wrong");
    }

    /**
     * A fresh controller is built on every call. An exception here is only printed, and the view
     * is not notified.
     */
    @Override
    public void insertNumber(InsertNumbersRequest insertNumbersRequest, String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIPaymentInterface apiPaymentInterface = retrofitController.getRetrofitEngine().create(APIPaymentInterface.class);
            // The token is passed exactly as given, without a "Bearer " prefix. Request code 2
            // returns in the callbacks.
            RetrofitResponseController.executeCall(apiPaymentInterface.insertNumber(token, insertNumbersRequest), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
