/*
 * Loads a list of FAQs from one of two endpoints and shows it in a view. getFAQs sends a bearer
 * token, and getAiFAQs sends an API key with no prefix. Each builds the ticket service from the
 * server base URL and gives RetrofitResponseController this presenter as the callback. Both use
 * the same callbacks, which ignore api_id, so the view cannot tell which request produced the
 * data. Results reach view.displayFAQsData as an ArrayList of FaqsResponse or an error text.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APITicketInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.FAQsPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FAQsPresenter implements FAQsPresenterContractor.Presenter, RetrofitResponseInterface<ArrayList<FaqsResponse>> {
    public FAQsPresenterContractor.View view;

    public FAQsPresenter(FAQsPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<ArrayList<FaqsResponse>> call, Response<ArrayList<FaqsResponse>> response, int api_id) {
        // Only code 200 with a non-null list body is treated as data. An empty list still counts
        // as success here.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayFAQsData(response.body(), null);
                return;
            }
        }
        // Shows the top-level "error" string from the JSON error body. Any failure to read it
        // gives the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            this.view.displayFAQsData(null, jsonObject.getString("error"));
        } catch (Exception e) {
            this.view.displayFAQsData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<ArrayList<FaqsResponse>> call, int api_id) {
        // Reports the generic text, the same as an unreadable error body.
        view.displayFAQsData(null, "Something went wrong");
    }

    @Override
    public void getFAQs(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APITicketInterface apiTicketInterface = retrofitController.getRetrofitEngine().create(APITicketInterface.class);
            // The token is sent as "Bearer " followed by the token.
            Call<ArrayList<FaqsResponse>> call = apiTicketInterface.getFaqs("Bearer " + token);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAiFAQs(String apiKey) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APITicketInterface apiTicketInterface = retrofitController.getRetrofitEngine().create(APITicketInterface.class);
            // The apiKey is passed unchanged, without the "Bearer " prefix that getFAQs adds.
            Call<ArrayList<FaqsResponse>> call = apiTicketInterface.getAiFaqs(apiKey);
            // Uses the same id 2 as getFAQs, so nothing in this class separates the two results.
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
