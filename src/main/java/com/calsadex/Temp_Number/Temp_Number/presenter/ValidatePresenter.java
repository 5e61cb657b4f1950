/*
 * Sends a ValidateRequest to the login API and reports the outcome through the view's
 * displayValidateData. validateUser builds the call and registers this presenter as listener. Each
 * outcome ends in exactly one display call: the parsed body only for a 200 reply that has a body,
 * and null for an empty body, any other status or a transport failure. Because null stands for
 * every kind of failure, the receiver cannot tell those cases apart.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.ValidatePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ValidatePresenter implements ValidatePresenterContractor.Presenter, RetrofitResponseInterface<ValidateResponse> {

    public ValidatePresenterContractor.View view;

    public ValidatePresenter(ValidatePresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void onRetrofitSuccess(Call<ValidateResponse> call, Response<ValidateResponse> response, int requestCode) {
        // Status 200 with a body is the only case that passes data. For example, a 401 reply
        // reaches the outer else and shows null.
        if(response != null && response.code() == 200){
            if(response.body() != null){
                ValidatePresenterContractor.View view = this.view;
                if(view != null) view.displayValidateData(response.body());
            }else {
                ValidatePresenterContractor.View view = this.view;
                if(view != null) view.displayValidateData(null);
            }
        }else {
            ValidatePresenterContractor.View view = this.view;
            if(view != null) view.displayValidateData(null);
        }
    }

    @Override
    public void onRetrofitFailed(Call<ValidateResponse> call, int requestCode) {
        ValidatePresenterContractor.View view = this.view;
        if(view != null) view.displayValidateData(null);
    }

    @Override
    public void validateUser(ValidateRequest req) {
        try {
            Call<ValidateResponse> auth = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).validate(req);
            // Request code 2 is passed along, but none of the handlers here read it.
            RetrofitResponseController.executeCall(auth, this, 2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
