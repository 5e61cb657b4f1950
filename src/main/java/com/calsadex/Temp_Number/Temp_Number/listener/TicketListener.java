/*
 * Callback that passes a MessageResponse together with an int argument named from.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse;

public interface TicketListener {
    public void TicketListenerCallback(MessageResponse messageResponse,int from);
}
