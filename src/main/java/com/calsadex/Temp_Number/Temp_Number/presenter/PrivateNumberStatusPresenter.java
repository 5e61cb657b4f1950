/*
 * Fetches the status of the user's private number and reports it, or an error message, to a view.
 * getPrivateNumberStatus passes the access token unchanged to a fresh Retrofit client and
 * registers this presenter as the callback with request code 2. On HTTP 200 with a body, the view
 * receives the status and a null text. Otherwise the error body is parsed in two stages, first for
 * "error" and then for "message" inside it. Any parse failure, and any transport failure, gives
 * the generic message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APINumbersInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.PrivateNumberStatusPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.PrivateNumberStatusResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PrivateNumberStatusPresenter implements PrivateNumberStatusPresenterContractor.Presenter, RetrofitResponseInterface<PrivateNumberStatusResponse> {

    /**
     * Receives every status result; both callbacks read it when the response arrives.
     */
    public PrivateNumberStatusPresenterContractor.View view;

    public PrivateNumberStatusPresenter(PrivateNumberStatusPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void getPrivateNumberStatus(String accessToken) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            // The token is sent exactly as the caller supplies it, with no prefix added.
            Call<PrivateNumberStatusResponse> call = retrofitController.getRetrofitEngine().create(APINumbersInterface.class).getPrivateNumberStatus(accessToken);
            RetrofitResponseController.executeCall(call, this, 2);

        } catch (Exception e) {
            // Exceptions are printed only, so the view receives no callback in that case.
            e.printStackTrace();
        }
    }

    @Override
    public void onRetrofitSuccess(Call<PrivateNumberStatusResponse> call, Response<PrivateNumberStatusResponse> response, int requestCode) {
        // The request code is not checked, so any response routed to this callback follows this
        // path.
        if (response != null && response.code() == 200
                && response.body() != null && view != null) {
            view.displayPrivateNumberData(response.body(), null);

        } else {
            try {
               // the "error" field holds a nested JSON object carrying the message
               String err = new JSONObject(response.errorBody().string()).getString("error");
               // The second parse turns the text from "error" back into an object to read its
               // "message" key. If that text is plain text rather than JSON, or lacks "message",
               // the parse throws and the generic message is shown.
               JSONObject jObjError = new JSONObject(err);
                view.displayPrivateNumberData(null, jObjError.getString("message"));
            } catch (Exception e) {
                view.displayPrivateNumberData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<PrivateNumberStatusResponse> call, int requestCode) {
        // This path has no response body, so only the generic text is possible.
        view.displayPrivateNumberData(null, "Something went wrong");
    }
}
