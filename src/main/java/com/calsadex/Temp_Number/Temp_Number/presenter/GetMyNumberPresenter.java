/*
 * Retrieves the user's purchased numbers with a bearer token and passes the MyNumbersResponse, or
 * an error text, to the view through displayMyData. getMyNumbers starts the call and registers
 * this presenter for the result. The two callbacks map the outcome to one view call, which carries
 * either data or a message, with the other argument null.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APINumbersInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.MyNumbersPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GetMyNumberPresenter implements MyNumbersPresenterContractor.Presenter,
        RetrofitResponseInterface<MyNumbersResponse> {

    /**
     * View that receives purchased-number results. It is set by the constructor.
     */
    public MyNumbersPresenterContractor.View view;

    public GetMyNumberPresenter(MyNumbersPresenterContractor.View view) {
        this.view = view;
    }

    /**
     * Only status 200 with a non-null body is delivered as data. For example, a 401 is handled as
     * an error response.
     */
    @Override
    public void onRetrofitSuccess(Call<MyNumbersResponse> call, Response<MyNumbersResponse> response, int requestCode) {
        if (response != null && response.code() == 200) {
            if (response.body() != null) {
                if (view != null) {
                    view.displayMyData(response.body(), null);
                    return;
                }
            }
        }
        // Shows the "error" string from the JSON error body. Bodies that are not JSON or lack the
        // key end in the generic message.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            view.displayMyData(null,jsonObject.getString("error"));
        } catch (Exception e) {
            view.displayMyData(null,"Something went wrong");
        }
    }

    /**
     * When the call fails, the view gets the generic message and no data.
     */
    @Override
    public void onRetrofitFailed(Call<MyNumbersResponse> call, int requestCode) {
        view.displayMyData(null,"Something went wrong");
    }

    /**
     * A new controller is built for each call. A setup exception is only printed, and the view
     * receives no callback.
     */
    @Override
    public void getMyNumbers(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APINumbersInterface apiLoginInterface = retrofitController.getRetrofitEngine().create(APINumbersInterface.class);
            // The token is sent with a "Bearer " prefix, and request code 2 is handed back to the
            // callbacks.
            RetrofitResponseController.executeCall(apiLoginInterface.getPurchasedNumbers("Bearer " + token), this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
