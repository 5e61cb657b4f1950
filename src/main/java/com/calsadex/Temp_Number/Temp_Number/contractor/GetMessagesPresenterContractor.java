package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.TicketMessages;

/**
 * The user's support tickets with their messages; a token-only request.
 */
public interface GetMessagesPresenterContractor {

    interface View {

        void displayMessageData(@Nullable TicketMessages data, @Nullable String message);
    }

    interface Presenter {

        void getMessages(String token);
    }
}
