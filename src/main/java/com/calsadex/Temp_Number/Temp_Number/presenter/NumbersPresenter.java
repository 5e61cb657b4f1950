/*
 * Requests the available numbers for a country and hands the list, or an error text, to a view.
 * getNumberByCountry sends the request with a Bearer token through a fresh Retrofit client and
 * registers this presenter as the callback with request code 2. onRetrofitSuccess passes the body
 * on HTTP 200 with a body; otherwise it passes the "error" string from the JSON error body, or a
 * generic message. Each outcome is one displayNumbersListData call with either the body or the
 * message set and the other null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIItemInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.NumbersPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumAvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumNumberRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NumbersPresenter implements NumbersPresenterContractor.Presenter, RetrofitResponseInterface<PremiumAvailableNumbersResponse> {

    /**
     * Target of every result; both callbacks read it when the response arrives.
     */
    public NumbersPresenterContractor.View view;

    public NumbersPresenter(NumbersPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void getNumberByCountry(String token, PremiumNumberRequest request) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // The token is prefixed with "Bearer ", so "abc" is sent as "Bearer abc", along with
            // the caller's request object.
            Call<PremiumAvailableNumbersResponse> call = retrofitController.getRetrofitEngine().create(APIItemInterface.class).getNumberByCountry("Bearer "+token,request);
            RetrofitResponseController.executeCall(call, this, 2);

        } catch (Exception e) {
            // Failures while building the client or the call are only printed; the view is not
            // told.
            e.printStackTrace();
        }
    }

    @Override
    public void onRetrofitSuccess(Call<PremiumAvailableNumbersResponse> call, Response<PremiumAvailableNumbersResponse> response, int requestCode) {
        // The request code is not checked, so any code routed here is handled the same way.
        if (response != null && response.code() == 200
                && response.body() != null && view != null) {
            view.displayNumbersListData(response.body(), null);

        } else {
            // For example, an error body of {"error":"Country not supported"} gives
            // displayNumbersListData(null, "Country not supported"). An unparsable body, or one
            // without "error", gives the generic message.
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                view.displayNumbersListData(null, jObjError.getString("error"));
            } catch (Exception e) {
                view.displayNumbersListData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<PremiumAvailableNumbersResponse> call, int requestCode) {
        // A transport-level failure always produces the generic text, never a server message.
        view.displayNumbersListData(null, "Something went wrong");
    }
}
