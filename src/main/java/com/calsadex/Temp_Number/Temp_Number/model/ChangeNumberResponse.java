/*
 * Gson fills chat_bot and error from the JSON reply, and either one stays null when its key is
 * absent.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class ChangeNumberResponse {
    @SerializedName("chat_bot")
    public String chat_bot;

    @SerializedName("error")
    public String error;
}
