/*
 * Outcome with success and error both held as strings.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class TicketResponse {

    @SerializedName("success")
    public String success;

    @SerializedName("error")
    public String error;

}
