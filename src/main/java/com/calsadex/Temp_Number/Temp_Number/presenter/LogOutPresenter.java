/*
 * Logs the user out with a bearer token and passes the CommonResponse, or an error text, to the
 * view through displayLogOutData. logOut starts the call on the login API with this presenter as
 * the callback. Each callback ends in one view call, which carries either data or a message, with
 * the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.LogOutPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LogOutPresenter implements LogOutPresenterContractor.Presenter,
        RetrofitResponseInterface<CommonResponse> {
    /**
     * View that receives the logout result. It is set once by the constructor.
     */
    public LogOutPresenterContractor.View view;

    public LogOutPresenter(LogOutPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Only status 200 with a body is reported as data. Other statuses, such as 401, are parsed as
     * error responses.
     */
    @Override
    public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayLogOutData(response.body(), null);
                    return;
                }
            }
        }
        // The message comes from the "error" key of the JSON error body. A body that is not JSON
        // or lacks the key falls back to the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayLogOutData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayLogOutData(null,"Something went wrong");
        }
    }

    /**
     * Call failure: the view gets null data and the generic message.
     */
    @Override
    public void onRetrofitFailed(Call<CommonResponse> call, int requestCode) {
        view.displayLogOutData(null,"Something went wrong");
    }

    /**
     * A new controller is built for each logout. A setup exception is only printed, so the view
     * receives nothing.
     */
    @Override
    public void logOut(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APILoginInterface apiLoginInterface = retrofitController.getRetrofitEngine().create(APILoginInterface.class);
            // The token gets a "Bearer " prefix, and request code 2 is returned to the callbacks.
            RetrofitResponseController.executeCall(apiLoginInterface.logOutUser("Bearer " + token), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
