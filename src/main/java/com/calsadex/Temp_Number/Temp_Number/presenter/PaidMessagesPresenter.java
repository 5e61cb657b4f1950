/*
 * Fetches paid messages for the current user and hands them, or an error text, to a view.
 * getPaidMessages sends "Bearer " plus the access token and the message request through a fresh
 * Retrofit client, with this presenter as the callback and request code 2. On HTTP 200 with a
 * body, the view receives the messages and a null text. Any other reply yields the error body's
 * "error" string or a generic message. A transport failure yields the generic message only.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APINumbersInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.PaidMessagesPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.MessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.MyMessagesResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaidMessagesPresenter implements PaidMessagesPresenterContractor.Presenter, RetrofitResponseInterface<MyMessagesResponse> {

    /**
     * Receives every result; both callbacks read it when the response arrives.
     */
    public PaidMessagesPresenterContractor.View view;

    public PaidMessagesPresenter(PaidMessagesPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void getPaidMessages(MessageRequest messageRequest, String accessToken) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // The argument order is the authorization value first, then the request, although the
            // method takes them in reverse order.
            Call<MyMessagesResponse> call = retrofitController.getRetrofitEngine().create(APINumbersInterface.class).getPaidMessages("Bearer "+accessToken, messageRequest);
            RetrofitResponseController.executeCall(call, this, 2);

        } catch (Exception e) {
            // Build or call errors are printed only, and the view is not notified.
            e.printStackTrace();
        }
    }

    @Override
    public void onRetrofitSuccess(Call<MyMessagesResponse> call, Response<MyMessagesResponse> response, int requestCode) {
        // No request-code check is made, so every response routed to this callback is treated the
        // same way.
        if (response != null && response.code() == 200
                && response.body() != null && view != null) {
            view.displayPaidMsgData(response.body(), null);

        } else {
            try {
                // For example, a 403 with {"error":"Not premium"} gives displayPaidMsgData(null,
                // "Not premium"). A body that is not JSON, or lacks "error", drops to the generic
                // text.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                view.displayPaidMsgData(null, jObjError.getString("error"));
            } catch (Exception e) {
                view.displayPaidMsgData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<MyMessagesResponse> call, int requestCode) {
        // With no response to read, the view always gets the generic message.
        view.displayPaidMsgData(null, "Something went wrong");
    }
}
