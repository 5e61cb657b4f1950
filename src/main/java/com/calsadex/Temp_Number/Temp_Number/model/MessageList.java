/*
 * One message entry read from JSON, where field names differ from their keys: date comes from
 * message_time, and body from Messagebody.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class MessageList {

    @SerializedName("message_time")
    public String date;
    @SerializedName("FromNumber")
    public String from_number;
    @SerializedName("ToNumber")
    public String to_number;
    @SerializedName("Messagebody")
    public String body;
}
