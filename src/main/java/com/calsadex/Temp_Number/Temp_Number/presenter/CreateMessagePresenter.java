/*
 * Sends a create-message request and reports the result to a view. createMessage builds a Retrofit
 * service from the server base URL, adds the bearer token to the call and hands it to
 * RetrofitResponseController with this presenter as the RetrofitResponseInterface callback. The
 * result comes back through onRetrofitSuccess or onRetrofitFailed. Both report to
 * view.displayMessageCreateData, passing either the TicketResponse with a null error or a null
 * response with an error text.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APITicketInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.CreateMessagePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CreateMessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateMessagePresenter implements CreateMessagePresenterContractor.Presenter, RetrofitResponseInterface<TicketResponse> {
    public CreateMessagePresenterContractor.View view;

    public CreateMessagePresenter(CreateMessagePresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<TicketResponse> call, Response<TicketResponse> response, int api_id) {
        // Only an HTTP 200 with a non-null body counts as success, so a 201 or a 200 whose body is
        // null goes to the error path below.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayMessageCreateData(response.body(), null);
                return;
            }
        }
        // The error body is read as JSON and its top-level "error" string is shown. If the
        // response or error body is null, the text is not JSON, or the key is missing, the code
        // throws and the catch shows the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            this.view.displayMessageCreateData(null, jsonObject.getString("error"));
        } catch (Exception e) {
            this.view.displayMessageCreateData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<TicketResponse> call, int api_id) {
        // Uses the same generic text as an unreadable error body, so the view cannot tell the two
        // cases apart.
        view.displayMessageCreateData(null, "Something went wrong");
    }

    @Override
    public void createMessage(String token, CreateMessageRequest createMessageRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APITicketInterface apiTicketInterface = retrofitController.getRetrofitEngine().create(APITicketInterface.class);
            // The token is sent with a bearer prefix, so "abc" becomes "Bearer abc" and a null
            // token becomes "Bearer null".
            Call<TicketResponse> call = apiTicketInterface.createMessage("Bearer " + token, createMessageRequest);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
