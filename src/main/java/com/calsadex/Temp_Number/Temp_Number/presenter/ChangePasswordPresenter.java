/*
 * Sends a password change built from an OTPChangePasswordRequest, without a token, and reports the
 * result to a view. changePassword builds a login service on the configured base URL and hands the
 * call to RetrofitResponseController, with this presenter as the handler and request id 2.
 * onRetrofitSuccess and onRetrofitFailed both report through displayChangePasswordData. They give
 * a ValidateResponse with a null message on success, or null with an error text otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.ChangePasswordPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.OTPChangePasswordRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordPresenter implements ChangePasswordPresenterContractor.Presenter, RetrofitResponseInterface<ValidateResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public ChangePasswordPresenterContractor.View view;

    public ChangePasswordPresenter(ChangePasswordPresenterContractor.View managerView)
    {
        view = managerView;
    }



    @Override
    public void changePassword(OTPChangePasswordRequest changePasswordRequest) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APILoginInterface service = retrofitController.getRetrofitEngine().create(APILoginInterface.class);
            Call<ValidateResponse> call = service.changePassword(changePasswordRequest);
            RetrofitResponseController.executeCall(call, this, 2);

        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }

    }

    @Override
    public void onRetrofitSuccess(Call<ValidateResponse> call, Response<ValidateResponse> response, int requestId) {

        // Success also requires request id 2, matching the id passed in changePassword. A 200
        // reply with a body but another id has no error body, so it ends in the generic message.
        if(response != null && response.code() == 200 && requestId==2 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayChangePasswordData((response.body()), null);
        }else {
            try {
                // Shows the string under "error" in the JSON error body; for example,
                // {"error":"Wrong code"} shows "Wrong code".
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                view.displayChangePasswordData(null, jObjError.getString("error"));
            } catch (Exception e) {
                // A missing or non-JSON error body, or a missing "error" key, ends here.
                view.displayChangePasswordData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<ValidateResponse> call, int requestId) {
        // This text starts with a lowercase "s", unlike the fallback above, which matters if a
        // view compares messages.
        view.displayChangePasswordData(null, "something went wrong");
    }
}
