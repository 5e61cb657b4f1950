package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body for opening a support ticket; the screens pass "open" as the status.
 */
public class CreateTicketRequest {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("status")
    public String status;

    public CreateTicketRequest(String title, String description, String status) {
        this.title = title;
        this.description = description;
        this.status = status;
    }
}
