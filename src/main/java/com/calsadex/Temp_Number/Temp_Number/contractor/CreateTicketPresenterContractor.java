/*
 * Couples a support screen with the presenter that opens a ticket.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CreateTicketRequest;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;

/**
 * Opening a support ticket; the token comes first.
 */
public interface CreateTicketPresenterContractor {

    interface View {

        /**
         * Receives the created ticket response and a message; both may be null, so implementations
         * must check each before use.
         */
        void displayTicketCreateData(@Nullable TicketResponse data, @Nullable String message);
    }

    interface Presenter {

        void createTicket(String token, CreateTicketRequest request);
    }
}
