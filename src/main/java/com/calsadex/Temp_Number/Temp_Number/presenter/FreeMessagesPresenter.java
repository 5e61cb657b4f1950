/*
 * Requests free messages for a MessageRequest and passes the MyMessagesResponse, or an error text,
 * to the view through displayFreeMsgData. getFreeMessages starts the call and registers this
 * presenter for the result. onRetrofitSuccess and onRetrofitFailed then make one view call, which
 * carries either data or a message, with the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APINumbersInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.FreeMessagesPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.MessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.MyMessagesResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FreeMessagesPresenter implements FreeMessagesPresenterContractor.Presenter,
        RetrofitResponseInterface<MyMessagesResponse> {
    /**
     * View that gets the outcome. It is fixed at construction and used by both callbacks.
     */
    public FreeMessagesPresenterContractor.View view;

    public FreeMessagesPresenter(FreeMessagesPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Success requires exactly status 200 and a body. A 204 with no body, for example, is treated
     * as an error and goes to error-body parsing.
     */
    @Override
    public void onRetrofitSuccess(Call<MyMessagesResponse> call, Response<MyMessagesResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayFreeMsgData(response.body(), null);
                    return;
                }
            }
        }
        // The server's JSON error body supplies the "error" text. If that body is not JSON or has
        // no "error" key, the exception is caught and the generic message is shown.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayFreeMsgData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayFreeMsgData(null,"Something went wrong");
        }
    }

    /**
     * A failed call gets the generic message, and no data is passed.
     */
    @Override
    public void onRetrofitFailed(Call<MyMessagesResponse> call, int requestCode) {
        view.displayFreeMsgData(null,"Something went wrong");
    }

    /**
     * A new RetrofitController is created on each request. Exceptions while building the call are
     * printed only, so the view gets nothing in that case.
     */
    @Override
    public void getFreeMessages(MessageRequest messageRequest, String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APINumbersInterface apiNumbersInterface = retrofitController.getRetrofitEngine().create(APINumbersInterface.class);
            // The token is sent as given, without the "Bearer " prefix, next to the literal
            // "Android". Request code 2 comes back in the callbacks.
            RetrofitResponseController.executeCall(apiNumbersInterface.getFreeMessages(token,"Android",messageRequest), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
