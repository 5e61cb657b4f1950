/*
 * Checks a number against the payment API and reports the result to a view. checkNumber sends the
 * number and a CheckNumberRequest, without a token, through a service built on the configured base
 * URL. It hands the call to RetrofitResponseController, with this presenter as the handler and
 * request id 2. The callbacks report through displayCheckNumberData: the body plus null on
 * success, or null plus an error text otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIPaymentInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.CheckNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CheckNumberPresenter  implements CheckNumberPresenterContractor.Presenter, RetrofitResponseInterface<CheckNumberResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public CheckNumberPresenterContractor.View view;

    public CheckNumberPresenter(CheckNumberPresenterContractor.View managerView) {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<CheckNumberResponse> call, Response<CheckNumberResponse> response, int requestId) {

        // Only HTTP 200 with a non-null body and a view counts as success. An empty 200 reply has
        // no error body and falls to the generic message.
        if(response != null && response.code() == 200 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayCheckNumberData((response.body()), null);
        }else{
            try {
                // Shows the string under "error"; for example, {"error":"Number taken"} shows
                // "Number taken".
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                view.displayCheckNumberData(null, jObjError.getString("error"));
            } catch (Exception e) {
                this.view.displayCheckNumberData(null, "Something went wrong");
            }
        }

    }

    @Override
    public void onRetrofitFailed(Call<CheckNumberResponse> call, int requestId) {
        view.displayCheckNumberData(null, "Something went wrong");
    }

    @Override
    public void checkNumber(String number,CheckNumberRequest request) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIPaymentInterface apiPaymentInterface = retrofitController.getRetrofitEngine().create(APIPaymentInterface.class);
            // The number travels as its own argument beside the request body; the service
            // interface decides where it is placed.
            Call<CheckNumberResponse> checkNumberCall = apiPaymentInterface.checkNumber(number,request);
            RetrofitResponseController.executeCall(checkNumberCall,this,2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
