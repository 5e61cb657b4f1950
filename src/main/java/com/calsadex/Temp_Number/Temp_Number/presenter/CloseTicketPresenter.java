/*
 * Closes a support ticket through the ticket API and reports the result to a view. closeTicket
 * prefixes the token with "Bearer " and builds the call on a service for the configured base URL.
 * It hands the call to RetrofitResponseController, with this presenter as the handler and request
 * id 2. Both callbacks report through displayCloseTicketData: a TicketResponse with a null message
 * on success, or null with an error text otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APITicketInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.CloseTicketPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.CloseTicketRequest;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CloseTicketPresenter implements CloseTicketPresenterContractor.Presenter ,RetrofitResponseInterface<TicketResponse> {

    /**
     * View that receives every result; it is set in the constructor and read by both callbacks.
     */
    public CloseTicketPresenterContractor.View view;

    public CloseTicketPresenter(CloseTicketPresenterContractor.View managerView)
    {
        view = managerView;
    }


    @Override
    public void onRetrofitSuccess(Call<TicketResponse> call, Response<TicketResponse> response, int requestId)
    {
        // Only HTTP 200 with a non-null body and a view counts as success.
        if(response != null && response.code() == 200 && response.body()!=null && this.view != null){
            //response Success
            this.view.displayCloseTicketData((response.body()), null);
        }else{
            try {
                // Shows the string under "error" in the JSON error body; for example,
                // {"error":"Ticket not found"} shows "Ticket not found".
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                this.view.displayCloseTicketData(null, jObjError.getString("error"));
            } catch (Exception e) {
                // A missing or non-JSON error body, or a missing "error" key, ends here.
                this.view.displayCloseTicketData(null, "Something went wrong");
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<TicketResponse> call, int requestId) {
        //On Failed
        view.displayCloseTicketData(null, "Something went wrong");
    }

    @Override
    public void closeTicket(String Auth, CloseTicketRequest request) {
        try {
            RetrofitController retrofitController = new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue());
            APITicketInterface service = retrofitController.getRetrofitEngine().create(APITicketInterface.class);
            // Token "abc" is sent as "Bearer abc"; the token comes first and the request second.
            Call<TicketResponse> closeTicketCall = service.closeTicket("Bearer " +Auth,request);
            RetrofitResponseController.executeCall(closeTicketCall, this, 2);
        } catch (Exception e) {
            // Exceptions while building or dispatching the call are only printed; nothing here
            // notifies the view.
            e.printStackTrace();
        }
    }
}
