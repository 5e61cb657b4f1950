/*
 * Fetches a user's referral link and referral status from the API server and hands each result to
 * a view callback. Both requests are built the same way: a new RetrofitController for the server
 * base URL creates an APILoginInterface client, the token gets a "Bearer " prefix, and
 * RetrofitResponseController.executeCall runs the call with an integer tag. The link request
 * reports back through this class's own onRetrofitSuccess and onRetrofitFailed under tag 2, and
 * the status request reports through an anonymous callback under tag 1. Results reach the view as
 * a data and message pair, with null on the side that does not apply.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.ReferralLinkPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralDataResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ReferralLinkPresenter implements ReferralLinkPresenterContractor.Presenter, RetrofitResponseInterface<ReferralResponse> {

    /**
     * Receiver of every result; set by the constructor and read by both the link and the status
     * callbacks.
     */
    public ReferralLinkPresenterContractor.View view;

    public ReferralLinkPresenter(ReferralLinkPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<ReferralResponse> call, Response<ReferralResponse> response, int type) {
        // A reply counts as success only with HTTP 200 and a parsed body; any other reply,
        // including a 200 with no body, falls through to the error parsing below.
        if(response!=null && response.code()==200 && response.body()!=null){
            // type 2 is the referral link request
            if(view!=null && type== 2){
                view.displayReferralData(response.body(),null);
                return;
            }
        }

        // The error body is read as nested JSON: the "error" field holds a JSON string of its own,
        // so {"error":"{\"message\":\"Code expired\"}"} yields the message Code expired.
        try{
            String error= new JSONObject(response.errorBody().string()).getString("error");
            JSONObject errorJson=new JSONObject(error);
            view.displayReferralData(null,errorJson.getString("message"));

        }catch (Exception e){
            view.displayReferralData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<ReferralResponse> call, int type) {
        // A failed call has no response to inspect, so only the generic message is sent.
        view.displayReferralData(null,"Something went wrong");
    }

    @Override
    public void getReferralLink(String token) {
        try {
            Call<ReferralResponse> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).getReferralLink("Bearer "+token);

            // The tag 2 passed here pairs with the type == 2 test in onRetrofitSuccess.
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            // Errors while building or starting the call are only printed, so the view gets no
            // result for this request.
            e.printStackTrace();
        }
    }

    @Override
    public void getReferralStatus(String token) {
        try {
            Call<ReferralDataResponse> call = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).getReferralStatus("Bearer "+token);

            // The status reply has a different body type from the link reply, so it cannot use
            // this class's callbacks and gets its own handler, tagged 1.
            RetrofitResponseController.executeCall(call, new RetrofitResponseInterface<ReferralDataResponse>() {
                @Override
                public void onRetrofitSuccess(Call<ReferralDataResponse> call, Response<ReferralDataResponse> response, int type) {
                    // This handler never reads the error body: every reply that fails this test
                    // maps to the same fixed message.
                    if(response!=null && response.code()==200 && type== 1 && response.body()!=null &&
                            view!=null){
                        view.displayReferralList(response.body(),null);
                        return;
                    }
                    view.displayReferralList(null,"Something Went Wrong");
                }

                @Override
                public void onRetrofitFailed(Call<ReferralDataResponse> call, int type) {
                    view.displayReferralList(null,"Something Went Wrong");
                }
            }, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
