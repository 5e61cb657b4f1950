/*
 * One page of MessageList entries, with the current page number and the total page count read from
 * totalPages.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyMessagesResponse {

    @SerializedName("messages")
    public ArrayList<MessageList> messages;

    @SerializedName("page")
    public long page;

    @SerializedName("totalPages")
    public long totalPages;
}
