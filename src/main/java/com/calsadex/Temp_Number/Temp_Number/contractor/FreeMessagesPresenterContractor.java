package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.MessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.MyMessagesResponse;

/**
 * Messages of a free number; the request comes before the integrity token.
 */
public interface FreeMessagesPresenterContractor {

    interface View {

        void displayFreeMsgData(@Nullable MyMessagesResponse data, @Nullable String message);
    }

    interface Presenter {

        void getFreeMessages(MessageRequest request, String token);
    }
}
