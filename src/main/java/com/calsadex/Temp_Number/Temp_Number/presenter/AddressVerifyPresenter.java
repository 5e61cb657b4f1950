/*
 * Submits an address verification request with a bearer token and reports the outcome to a view.
 * addressVerify builds a login service on the configured base URL and hands the call to
 * RetrofitResponseController, with this presenter as the handler and request id 2. The reply
 * arrives in onRetrofitSuccess or onRetrofitFailed. Each callback ends in
 * displayAddressVerifyData, with the body and a null message on success, or null and an error text
 * otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.AddressVerifyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddressVerifyPresenter implements AddressVerifyPresenterContractor.Presenter, RetrofitResponseInterface<AddressVerifyResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public AddressVerifyPresenterContractor.View view;

    public AddressVerifyPresenter(AddressVerifyPresenterContractor.View managerView)
    {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<AddressVerifyResponse> call, Response<AddressVerifyResponse> response, int requestId)
    {
        // Only HTTP 200 with a non-null body and a view counts as success. An empty 200 reply has
        // no error body, so it ends in the generic message below.
        if(response != null && response.code() == 200 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayAddressVerifyData((response.body()), null);
        }else{
            try {
                // Shows the string under "error" in the JSON error body; for example,
                // {"error":"Invalid address"} gives "Invalid address".
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                this.view.displayAddressVerifyData(null, jObjError.getString("error"));
            } catch (Exception e) {
                this.view.displayAddressVerifyData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<AddressVerifyResponse> call, int requestId) {
        //On Failed
        view.displayAddressVerifyData(null, "Something went wrong");
    }

    @Override
    public void addressVerify(AddressVerifyRequest request, String Authenticate) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APILoginInterface service = retrofitController.getRetrofitEngine().create(APILoginInterface.class);
            // Here the request comes first and the token second, and the token gets the "Bearer "
            // prefix.
            Call<AddressVerifyResponse> addressVerifyCall = service.addressVerify(request, "Bearer "+Authenticate);
            RetrofitResponseController.executeCall(addressVerifyCall, this, 2);

        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }

    }
}
