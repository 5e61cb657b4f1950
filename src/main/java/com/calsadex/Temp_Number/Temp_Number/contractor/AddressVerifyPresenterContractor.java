/*
 * Pairs a screen that shows the address-verify result with a presenter that sends the request; the
 * view always gets both arguments, either of which may be null.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyResponse;

/**
 * Saving the user's address; the request comes before the token.
 */
public interface AddressVerifyPresenterContractor {

    interface View {

        void displayAddressVerifyData(@Nullable AddressVerifyResponse data, @Nullable String message);
    }

    interface Presenter {

        void addressVerify(AddressVerifyRequest request, String token);
    }
}
