package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CreateMessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;

/**
 * Posting a message to a support ticket; the token comes first.
 */
public interface CreateMessagePresenterContractor {

    interface View {

        void displayMessageCreateData(@Nullable TicketResponse data, @Nullable String message);
    }

    interface Presenter {

        void createMessage(String token, CreateMessageRequest request);
    }
}
