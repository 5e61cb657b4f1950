/*
 * Requests an encrypted key from the server and passes the result to a view. getKey sends only a
 * KeyRequest body, with no bearer token, to the item service built from the server base URL. It
 * gives RetrofitResponseController this presenter as the callback. Errors are read from a JSON
 * object stored as text inside the "error" field. Either the EncryptedKeyResponse or an error
 * message reaches view.displayKeyData.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIItemInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.EncryptedKeyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.EncryptedKeyResponse;
import com.calsadex.Temp_Number.Temp_Number.model.KeyRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class EncryptedKeyPresenter implements EncryptedKeyPresenterContractor.Presenter, RetrofitResponseInterface<EncryptedKeyResponse> {
    public EncryptedKeyPresenterContractor.View view;

    public EncryptedKeyPresenter(EncryptedKeyPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<EncryptedKeyResponse> call, Response<EncryptedKeyResponse> response, int api_id) {
        // Success needs code 200 and a non-null body. Everything else goes to the two-layer error
        // parsing below.
        if (response != null && response.code() == 200 && response.body() != null) {
            if (view != null) {
                view.displayKeyData(response.body(), null);
                return;
            }
        }
        try {
            // The "error" field holds a JSON-encoded object
            String important = new JSONObject(response.errorBody().string()).getString("error");
            // The inner object is read from the "error" text, and its "message" field is shown,
            // not "errorMessage". A failure in either parse or a missing key gives the generic
            // message.
            JSONObject jsonObject = new JSONObject(important);
            this.view.displayKeyData(null, jsonObject.getString("message"));
        } catch (Exception e) {
            this.view.displayKeyData(null, "Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<EncryptedKeyResponse> call, int api_id) {
        // Uses the same generic message as an unreadable error body.
        view.displayKeyData(null, "Something went wrong");
    }

    @Override
    public void getKey(KeyRequest keyRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIItemInterface apiItemInterface = retrofitController.getRetrofitEngine().create(APIItemInterface.class);
            // The KeyRequest is passed to the service as is.
            Call<EncryptedKeyResponse> call = apiItemInterface.getEncryptedApikey(keyRequest);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
