/*
 * Gson fills the status and message strings from the JSON reply.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class DeleteResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;
}
