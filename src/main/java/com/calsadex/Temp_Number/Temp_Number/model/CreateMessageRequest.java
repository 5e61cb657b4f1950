/*
 * Request body for a message on a ticket, where Gson writes the int ticket_id and the content
 * string set by the constructor.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class CreateMessageRequest {

    @SerializedName("ticket_id")
    public int ticket_id;

    @SerializedName("content")
    public String content;

    public CreateMessageRequest(int ticket_id, String content) {
        this.ticket_id = ticket_id;
        this.content = content;
    }
}
