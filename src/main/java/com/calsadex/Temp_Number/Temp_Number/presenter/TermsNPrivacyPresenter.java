/*
 * Fetches the terms and privacy texts from the API and passes each to its own display method on
 * the view. getTerms uses an anonymous listener that reacts only to request code 1. getPrivacy
 * registers this presenter itself, whose onRetrofitSuccess reacts only to code 2, so the two
 * results travel through separate handlers. Non-200 replies, empty bodies and network failures
 * produce no view call at all, so the view keeps whatever it showed before.
 */
package com.calsadex.Temp_Number.Temp_Number.presenter;

import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.TermsNPrivacyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.TermsNPrivacyResponse;

import retrofit2.Call;
import retrofit2.Response;

public class TermsNPrivacyPresenter implements TermsNPrivacyPresenterContractor.Presenter, RetrofitResponseInterface<TermsNPrivacyResponse> {
    public TermsNPrivacyPresenterContractor.View view;

    public TermsNPrivacyPresenter(TermsNPrivacyPresenterContractor.View view) {
        this.view = view;
    }

    @Override
    public void getTerms() {
        try {

            // A fresh RetrofitController is built for each request. The anonymous listener keeps
            // terms handling out of the presenter's own onRetrofitSuccess, which ignores anything
            // but code 2.
            RetrofitResponseController.executeCall(new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                            .getRetrofitEngine().create(APILoginInterface.class).getTerms(),
                    new RetrofitResponseInterface<TermsNPrivacyResponse>() {
                        @Override
                        public void onRetrofitSuccess(Call<TermsNPrivacyResponse> call, Response<TermsNPrivacyResponse> response, int requestCode) {
                            if(response != null && response.code() == 200){
                                // Only code 1, the value given to executeCall for this call, leads
                                // to terms being shown.
                                if(requestCode == 1){
                                    if(response.body() != null){
                                        // The public view field is copied to a local before the
                                        // null check, so the check and the call use the same
                                        // reference.
                                        TermsNPrivacyPresenterContractor.View view = TermsNPrivacyPresenter.this.view;
                                        if(view != null) view.displayTermsData(response.body());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onRetrofitFailed(Call<TermsNPrivacyResponse> call, int requestCode) {

                        }
                    }, 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getPrivacy() {
        try {

            // Code 2 here must match the check in onRetrofitSuccess below. If one is changed
            // without the other, privacy results are never displayed.
            RetrofitResponseController.executeCall(new RetrofitController(APIConstants.API_SERVER_BASE_URL.getValue())
                    .getRetrofitEngine().create(APILoginInterface.class).getPrivacy(), this, 2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRetrofitSuccess(Call<TermsNPrivacyResponse> call, Response<TermsNPrivacyResponse> response, int requestCode) {
        if(response != null && response.code() == 200){
            if(requestCode == 2){
                if(response.body() != null){
                    TermsNPrivacyPresenterContractor.View view = this.view;
                    if(view != null) view.displayPrivacyData(response.body());
                }
            }
        }
    }

    @Override
    public void onRetrofitFailed(Call<TermsNPrivacyResponse> call, int requestCode) {

    }
}
