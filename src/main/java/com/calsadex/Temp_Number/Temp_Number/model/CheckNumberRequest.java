/*
 * Request body that Gson serialises as a single inventory_id string, set by the constructor.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class CheckNumberRequest {
    @SerializedName("inventory_id")
    public String inventory_id;

    public CheckNumberRequest(String inventory_id) {
        this.inventory_id = inventory_id;
    }
}
