/*
 * Loads the country list, without a token, and passes it to a view. getCountryList builds an item
 * service on the configured base URL and hands the call to RetrofitResponseController, with this
 * presenter as the handler and request id 2. onRetrofitSuccess checks for a view before every
 * display on both of its paths. Results reach displayCountryListData as the body plus null, or
 * null plus an error text.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIItemInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.CountryListPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CountryResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CountryListPresenter implements CountryListPresenterContractor.Presenter,RetrofitResponseInterface<CountryResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public CountryListPresenterContractor.View view;

    public CountryListPresenter(CountryListPresenterContractor.View managerView)
    {
        view = managerView;
    }

    @Override
    public void onRetrofitSuccess(Call<CountryResponse> call, Response<CountryResponse> response, int requestId)
    {
        // Success needs exactly 200 and a body; the view check sits inside, so a missing view
        // drops the data silently.
        if(response != null && response.code() == 200 && response.body()!=null){
            //response Success
            if (this.view != null) {
                this.view.displayCountryListData((response.body()), null);
            }
        }else{
            // Errors are shown only when a view and an error body both exist. A 200 reply without
            // a body has no error body, so the view hears nothing.
            if(view!=null && response!=null && response.errorBody()!=null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    // Shows the string under "error"; for example, {"error":"Unavailable"} shows
                    // "Unavailable".
                    this.view.displayCountryListData(null, jObjError.getString("error"));
                } catch (Exception e) {
                    this.view.displayCountryListData(null, "Something went wrong");
                }
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<CountryResponse> call, int requestId) {
            view.displayCountryListData(null, "Something went wrong");
    }

    @Override
    public void getCountryList() {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIItemInterface service = retrofitController.getRetrofitEngine().create(APIItemInterface.class);
            // Passes the fixed value "Android" to getCountryList.
            Call<CountryResponse> getCountryListCall = service.getCountryList("Android");
            RetrofitResponseController.executeCall(getCountryListCall, this, 2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
