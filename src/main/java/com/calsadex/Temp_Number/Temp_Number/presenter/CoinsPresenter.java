/*
 * Fetches coin data with a bearer token and passes it to a view. getCoins builds a coin service on
 * the configured base URL and hands the call to RetrofitResponseController, with this presenter as
 * the handler and request id 2. The callbacks report through displayCoinsData: a CoinsResponse
 * with a null message on success, or null with an error text otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APICoinInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.CoinsPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CoinsResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CoinsPresenter implements CoinsPresenterContractor.Presenter,RetrofitResponseInterface<CoinsResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public CoinsPresenterContractor.View view;

    public CoinsPresenter(CoinsPresenterContractor.View managerView)
    {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<CoinsResponse> call, Response<CoinsResponse> response, int requestId)
    {
        // Only HTTP 200 with a non-null body and a view counts as success. An empty 200 reply has
        // no error body, so it ends in the generic message.
        if(response != null && response.code() == 200 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayCoinsData((response.body()), null);
        }else{
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // The error is a flat string; for example, {"error":"Insufficient coins"} shows
                // "Insufficient coins".
                this.view.displayCoinsData(null, jObjError.getString("error"));
            } catch (Exception e) {
                this.view.displayCoinsData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<CoinsResponse> call, int requestId) {
        //On Failed
        view.displayCoinsData(null, "Something went wrong");
    }

    @Override
    public void getCoins(String token) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APICoinInterface service = retrofitController.getRetrofitEngine().create(APICoinInterface.class);
            // Token "abc" is sent as "Bearer abc".
            Call<CoinsResponse> coinsCall = service.getCoinsData("Bearer "+token);
            RetrofitResponseController.executeCall(coinsCall, this, 2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
