/*
 * Sends an add-to-favorite request to the API server and passes the outcome to a view.
 * addToFavorite builds a service on the configured base URL and hands the call to
 * RetrofitResponseController, with this presenter as the handler and request id 2. The answer
 * comes back through onRetrofitSuccess or onRetrofitFailed. Both report through
 * displayAddFavoriteData: the body with a null message on success, or null with an error text
 * otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APIFavoriteInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.AddFavoritePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteUpdateResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddFavoritePresenter implements AddFavoritePresenterContractor.Presenter ,RetrofitResponseInterface<FavoriteUpdateResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public AddFavoritePresenterContractor.View view;

    public AddFavoritePresenter(AddFavoritePresenterContractor.View managerView)
    {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<FavoriteUpdateResponse> call, Response<FavoriteUpdateResponse> response, int requestId)
    {
        // Any 2xx code with a body counts as success here, so a 201 reply with a body reaches the
        // view as data.
        if(response.isSuccessful() && response.body()!=null && this.view != null){
            //response Success
            this.view.displayAddFavoriteData((response.body()), null);
        }else{
            try {
                // The error body must be a JSON object holding a string "error"; {"error":"Already
                // added"} shows "Already added".
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                this.view.displayAddFavoriteData(null, jObjError.getString("error"));
            } catch (Exception e) {
                // A missing or non-JSON error body, or a missing "error" key, falls back to this
                // generic message.
                this.view.displayAddFavoriteData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<FavoriteUpdateResponse> call, int requestId) {
        //On Failed
        view.displayAddFavoriteData(null, "Something went wrong");
    }

    @Override
    public void addToFavorite(FavoriteRequest request, String Auth) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APIFavoriteInterface service = retrofitController.getRetrofitEngine().create(APIFavoriteInterface.class);
            // Token "abc" is sent as "Bearer abc", with the token first and the request second.
            Call<FavoriteUpdateResponse> call = service.addToFavorite("Bearer " +Auth,request);
            RetrofitResponseController.executeCall(call, this, 2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
