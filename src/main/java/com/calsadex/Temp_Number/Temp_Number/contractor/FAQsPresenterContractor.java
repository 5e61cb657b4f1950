package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;

import java.util.ArrayList;

/**
 * Two FAQ requests share one view callback, which receives the bare list.
 */
public interface FAQsPresenterContractor {

    interface View {

        void displayFAQsData(@Nullable ArrayList<FaqsResponse> data, @Nullable String message);
    }

    interface Presenter {

        void getFAQs(String token);

        void getAiFAQs(String apiKey);
    }
}
