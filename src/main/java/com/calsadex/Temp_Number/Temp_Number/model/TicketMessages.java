/*
 * A status string with the list of MessageResponse tickets.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TicketMessages {

    @SerializedName("status")
    public String status;

    @SerializedName("tickets")
    public ArrayList<MessageResponse> tickets;
}
