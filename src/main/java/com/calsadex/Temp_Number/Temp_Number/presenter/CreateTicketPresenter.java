/*
 * Sends a create-ticket request and passes the result to a view. createTicket makes a new
 * RetrofitController for the server base URL and builds the ticket service from it. It then adds
 * the bearer token and registers this presenter as the callback with RetrofitResponseController.
 * Whether the request succeeds or fails, the result reaches view.displayTicketCreateData as either
 * the TicketResponse with a null error or a null response with an error message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APITicketInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.CreateTicketPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CreateTicketRequest;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateTicketPresenter implements CreateTicketPresenterContractor.Presenter, RetrofitResponseInterface<TicketResponse> {
    public CreateTicketPresenterContractor.View view;

    public CreateTicketPresenter(CreateTicketPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<TicketResponse> call, Response<TicketResponse> response, int api_id) {
        // Success needs exactly code 200 and a non-null body. Any other code, 2xx ones included,
        // is treated as an error.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayTicketCreateData(response.body(), null);
                return;
            }
        }
        // Shows the "error" field from the JSON error body. A null response, null error body,
        // non-JSON body or missing key throws here, and the catch falls back to the generic
        // message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            this.view.displayTicketCreateData(null, jsonObject.getString("error"));
        } catch (Exception e) {
            this.view.displayTicketCreateData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<TicketResponse> call, int api_id) {
        // The failure callback has no body to read, so it always reports the generic text.
        view.displayTicketCreateData(null, "Something went wrong");
    }

    @Override
    public void createTicket(String token, CreateTicketRequest createTicketRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APITicketInterface apiTicketInterface = retrofitController.getRetrofitEngine().create(APITicketInterface.class);
            // The bearer value is the token with "Bearer " in front, for example "xyz" becomes
            // "Bearer xyz".
            Call<TicketResponse> call = apiTicketInterface.createTicket("Bearer " + token, createTicketRequest);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
