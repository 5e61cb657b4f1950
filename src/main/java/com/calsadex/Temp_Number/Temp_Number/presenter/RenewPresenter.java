/*
 * Renews a number for the signed-in user through the payment API and reports the result to a view
 * callback. renewNumber sends the token with a "Bearer " prefix, the fixed string "android" and
 * the request object through APIPaymentInterface, then runs the call with this presenter as the
 * callback under tag 2. On HTTP 200 the view gets the CommonResponse body; otherwise it gets the
 * "error" field of the error body, or a generic message if that cannot be read.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIPaymentInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.RenewPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.RenewRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RenewPresenter implements RenewPresenterContractor.Presenter, RetrofitResponseInterface<CommonResponse> {

    public RenewPresenterContractor.View view;

    public RenewPresenter(RenewPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<CommonResponse> call, Response<CommonResponse> response, int type) {
        // Both HTTP 200 and a non-null body are required before the body is handed on.
        if(response!=null && response.code()==200 && response.body()!=null){
            if(view!=null){
                view.displayRenewData(response.body(),null);
                return;
            }
        }

        // The error body is flat JSON: {"error":"Insufficient balance"} yields Insufficient
        // balance, and any parse failure or null response drops to the catch.
        try{
            JSONObject errorJson=new JSONObject(response.errorBody().string());
            view.displayRenewData(null,errorJson.getString("error"));

        }catch (Exception e){
            view.displayRenewData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<CommonResponse> call, int type) {
        // A failed call carries no response, so only the generic message is possible.
        view.displayRenewData(null,"Something went wrong");
    }

    @Override
    public void renewNumber(String token, RenewRequest renewRequest) {
        try {
            // The "android" argument is a constant sent with every renewal, not taken from the
            // caller.
            Call<CommonResponse> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APIPaymentInterface.class).renewNumber("Bearer "+token,"android",renewRequest);

            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            // Exceptions thrown while building the call are printed only; the view receives no
            // callback.
            e.printStackTrace();
        }
    }
}
