/*
 * Fetches coin information with a bearer token and passes it to a view. getCoinsInfo builds a coin
 * service on the configured base URL and hands the call to RetrofitResponseController, with this
 * class as the handler and request id 2. onRetrofitSuccess and onRetrofitFailed report through
 * displayCoinsInfo. They give a CoinInfoResponse with a null message on success, or null with an
 * error text otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APICoinInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.CoinInfoPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CoinInfoResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CoinInfoContractor implements CoinInfoPresenterContractor.Presenter,RetrofitResponseInterface<CoinInfoResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public CoinInfoPresenterContractor.View view;

    public CoinInfoContractor(CoinInfoPresenterContractor.View managerView)
    {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<CoinInfoResponse> call, Response<CoinInfoResponse> response, int requestId)
    {
        // Only HTTP 200 with a non-null body and a view counts as success.
        if(response != null && response.code() == 200 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayCoinsInfo((response.body()), null);
        }else{
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // The error text is nested: the "error" value is parsed again as JSON and its
                // "message" is shown, so {"error":"{\"message\":\"Expired\"}"} yields "Expired".
                String error = jObjError.getString("error");
                JSONObject jsonObject = new JSONObject(error);
                this.view.displayCoinsInfo(null, jsonObject.getString("message"));
            } catch (Exception e) {
                // A flat string under "error", such as "Expired", fails the second parse and ends
                // here with the generic text.
                this.view.displayCoinsInfo(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<CoinInfoResponse> call, int requestId) {
        //On Failed
        view.displayCoinsInfo(null, "Something went wrong");
    }

    @Override
    public void getCoinsInfo(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APICoinInterface service = retrofitController.getRetrofitEngine().create(APICoinInterface.class);
            // Token "abc" is sent as "Bearer abc".
            Call<CoinInfoResponse> coinsCall = service.getCoinInfo("Bearer "+token);
            RetrofitResponseController.executeCall(coinsCall, this, 2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
