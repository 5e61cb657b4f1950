/*
 * Asks the ticket API for suggestions based on a chat request and passes them to a view callback.
 * getSuggestions builds an APITicketInterface client for the server base URL and sends the token
 * together with the ChatRequest, then runs the call through RetrofitResponseController.executeCall
 * with this presenter as the callback under tag 2. A 200 reply with a body goes to the view as
 * data; otherwise the view gets the nested "message" text from the error body, or a generic
 * message.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APITicketInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.SuggestionPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.ChatRequest;
import com.calsadex.Temp_Number.Temp_Number.model.SuggestionResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SuggestionPresenter implements SuggestionPresenterContractor.Presenter, RetrofitResponseInterface<SuggestionResponse> {

    public SuggestionPresenterContractor.View view;

    public SuggestionPresenter(SuggestionPresenterContractor.View view){
        this.view=view;
    }

    @Override
    public void onRetrofitSuccess(Call<SuggestionResponse> call, Response<SuggestionResponse> response, int type) {

        // Only HTTP 200 plus a non-null body counts as success, and the body then goes straight to
        // the view.
        if(response!=null && response.code()==200 && response.body()!=null){
            view.displaySuggestionData(response.body(),null);
            return;
        }

        try{
            // The "error" field holds a JSON string with a "message" key:
            // {"error":"{\"message\":\"No match\"}"} yields No match.
            String error= new JSONObject(response.errorBody().string()).getString("error");
            JSONObject errorJson=new JSONObject(error);
            view.displaySuggestionData(null,errorJson.getString("message"));

        }catch (Exception e){
            view.displaySuggestionData(null,"Something went wrong");
        }
    }

    @Override
    public void onRetrofitFailed(Call<SuggestionResponse> call, int type) {
        // A failed call gives no response, so only the generic message is possible.
        view.displaySuggestionData(null,"Something went wrong");
    }

    @Override
    public void getSuggestions(String token, ChatRequest chatRequest) {
        try {
            // Unlike the other presenters, no "Bearer " prefix is added here, so the token reaches
            // getSuggestions exactly as the caller passes it.
            Call<SuggestionResponse> call=new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APITicketInterface.class).getSuggestions(token,chatRequest);

            RetrofitResponseController.executeCall(call,this, 2);
        } catch (Exception e) {
            // Setup errors are printed only, and no result reaches the view.
            e.printStackTrace();
        }
    }
}
