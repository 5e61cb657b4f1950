package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.EncryptedKeyResponse;
import com.calsadex.Temp_Number.Temp_Number.model.KeyRequest;

/**
 * Fetching an encrypted API key; the request object is the only input.
 */
public interface EncryptedKeyPresenterContractor {

    interface View {

        void displayKeyData(@Nullable EncryptedKeyResponse data, @Nullable String message);
    }

    interface Presenter {

        void getKey(KeyRequest request);
    }
}
