/*
 * Fetches ticket messages with a bearer token and passes the TicketMessages, or an error text, to
 * the view through displayMessageData. getMessages starts the call on the ticket API with this
 * presenter as its callback. Each callback outcome becomes one view call, which carries either
 * data or a message, with the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APITicketInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.GetMessagesPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.TicketMessages;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GetMessagesPresenter implements GetMessagesPresenterContractor.Presenter,
        RetrofitResponseInterface<TicketMessages> {

    /**
     * View notified by the callbacks. It is assigned at construction.
     */
    public GetMessagesPresenterContractor.View view;

    public GetMessagesPresenter(GetMessagesPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Only status 200 with a body is shown as data. Any other response goes to error-body parsing.
     */
    @Override
    public void onRetrofitSuccess(Call<TicketMessages> call, Response<TicketMessages> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayMessageData(response.body(), null);
                    return;
                }
            }
        }
        // Parses the error body as JSON and shows its "error" value. For example,
        // {"error":"Expired"} shows "Expired". Unreadable content falls back to the generic
        // message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayMessageData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayMessageData(null,"Something went wrong");
        }
    }

    /**
     * The failure path shows the generic message with null data.
     */
    @Override
    public void onRetrofitFailed(Call<TicketMessages> call, int requestCode) {
        view.displayMessageData(null,"Something went wrong");
    }

    /**
     * A controller is created for every call. Exceptions while setting up the call are only
     * printed, so the view is not told.
     */
    @Override
    public void getMessages(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APITicketInterface apiTicketInterface = retrofitController.getRetrofitEngine().create(APITicketInterface.class);
            // The token is sent with a "Bearer " prefix, and request code 2 is echoed back to the
            // callbacks.
            RetrofitResponseController.executeCall(apiTicketInterface.getMessages("Bearer " + token), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
