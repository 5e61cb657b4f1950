/*
 * Couples a ticket screen with the presenter that closes a ticket.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CloseTicketRequest;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;

/**
 * Closing a support ticket; the token comes first.
 */
public interface CloseTicketPresenterContractor {

    interface View {

        /**
         * Receives the updated ticket response and a message; both may be null, so implementations
         * must handle either being absent.
         */
        void displayCloseTicketData(@Nullable TicketResponse data, @Nullable String message);
    }

    interface Presenter {

        void closeTicket(String token, CloseTicketRequest request);
    }
}
