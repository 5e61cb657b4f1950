/*
 * Request body whose two constructors fill different keys: one sets only number, and the other
 * only no and page.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class MessageRequest {

    @SerializedName("number")
    public String phone_number;

    @SerializedName("no")
    public String no;

    @SerializedName("page")
    public String page;

    public MessageRequest(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * Leaves phone_number null, and page is kept as a string here.
     */
    public MessageRequest(String no, String page) {
        this.no = no;
        this.page = page;
    }
}
