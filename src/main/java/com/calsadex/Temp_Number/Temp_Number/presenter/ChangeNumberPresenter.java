/*
 * Requests a number change and reports the outcome to a view. changeNumber builds a ticket service
 * on the configured base URL and passes the token and the request to requestChangeNumber. It then
 * hands the call to RetrofitResponseController, with this presenter as the handler and request id
 * 2. The reply arrives in onRetrofitSuccess or onRetrofitFailed, and both report through
 * displayChangeData: the body plus null on success, or null plus a message otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APITicketInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.NumberChangePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeNumberPresenter implements NumberChangePresenterContractor.Presenter ,RetrofitResponseInterface<ChangeNumberResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public NumberChangePresenterContractor.View view;

    public ChangeNumberPresenter(NumberChangePresenterContractor.View managerView)
    {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<ChangeNumberResponse> call, Response<ChangeNumberResponse> response, int requestId)
    {
        // Only HTTP 200 with a non-null body and a view counts as success.
        if(response != null && response.code() == 200 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayChangeData((response.body()), null);
        }else{
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // The "error" value is itself parsed as JSON and its "message" is shown;
                // {"error":"{\"message\":\"Not allowed\"}"} yields "Not allowed".
                String error = jObjError.getString("error");
                JSONObject jsonObject = new JSONObject(error);
                this.view.displayChangeData(null, jsonObject.getString("message"));
            } catch (Exception e) {
                // A plain-text "error" value, a non-JSON body or a missing key all end in this
                // generic message.
                this.view.displayChangeData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<ChangeNumberResponse> call, int requestId) {
        //On Failed
        view.displayChangeData(null, "Something went wrong");
    }

    @Override
    public void changeNumber(ChangeNumberRequest request, String Authenticate) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APITicketInterface service = retrofitController.getRetrofitEngine().create(APITicketInterface.class);
            // The token is passed exactly as given; no "Bearer " prefix is added in this method.
            Call<ChangeNumberResponse> changeNumberCall = service.requestChangeNumber(Authenticate,request);
            RetrofitResponseController.executeCall(changeNumberCall, this, 2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
