package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.InsertNumbersRequest;

/**
 * Recording a Play purchase of a number; the request comes before the token.
 */
public interface InsertNumberPresenterContractor {

    interface View {

        void displayInsertData(@Nullable CommonResponse data, @Nullable String message);
    }

    interface Presenter {

        void insertNumber(InsertNumbersRequest request, String token);
    }
}
