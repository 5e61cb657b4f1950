/*
 * Fetches the latest API version information, without a token, and passes it to a view. getAppInfo
 * builds a login service on the configured base URL and hands the call to
 * RetrofitResponseController, with this presenter as the handler and request id 2. Results return
 * through onRetrofitSuccess or onRetrofitFailed. Each reports through displayLatestAPIVersion: the
 * body plus null on success, or null plus a message otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.AppInfoPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.APIVersionResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AppInfoPresenter implements AppInfoPresenterContractor.Presenter,RetrofitResponseInterface<APIVersionResponse> {

    public AppInfoPresenterContractor.View view;

    public AppInfoPresenter(AppInfoPresenterContractor.View managerView)
    {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<APIVersionResponse> call, Response<APIVersionResponse> response, int requestId)
    {
        // Success needs exactly 200, a body and a view; anything else goes to error parsing.
        if(response != null && response.code() == 200 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayLatestAPIVersion((response.body()), null);
        }else{
            try {
                // The error text is nested: the "error" value is parsed again as JSON and its
                // "message" is shown, so {"error":"{\"message\":\"Maintenance\"}"} yields
                // "Maintenance".
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String error = jObjError.getString("error");
                JSONObject jsonObject = new JSONObject(error);
                this.view.displayLatestAPIVersion(null, jsonObject.getString("message"));
            } catch (Exception e) {
                // A flat error such as {"error":"Down"} fails the second parse, because "Down" is
                // not JSON, and lands here with the generic text.
                this.view.displayLatestAPIVersion(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<APIVersionResponse> call, int requestId) {
        //On Failed
        view.displayLatestAPIVersion(null, "Something went wrong");
    }

    @Override
    public void getAppInfo() {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APILoginInterface service = retrofitController.getRetrofitEngine().create(APILoginInterface.class);
            Call<APIVersionResponse> getAppInfoCall = service.getAppInfo();
             RetrofitResponseController.executeCall(getAppInfoCall, this, 2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
