/*
 * Request body holding the numeric ticket_id, which Gson serialises under that same key.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class CloseTicketRequest {

    @SerializedName("ticket_id")
    public int ticket_id;

    public CloseTicketRequest(int ticket_id) {
        this.ticket_id = ticket_id;
    }
}
