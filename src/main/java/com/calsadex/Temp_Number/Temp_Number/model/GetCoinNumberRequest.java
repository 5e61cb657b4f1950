/*
 * Request body of five strings (platform, inventory_id, purchase_token, product_id and
 * request_type), each written by Gson under its own field name.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class GetCoinNumberRequest {
    @SerializedName("platform")
    public String platform;

    @SerializedName("inventory_id")
    public String inventory_id;

    @SerializedName("purchase_token")
    public String purchase_token;

    @SerializedName("product_id")
    public String product_id;

    @SerializedName("request_type")
    public String request_type;

    /**
     * The arguments bind by position and all five are strings, so swapping two of them still
     * compiles but sends one key's value under another.
     */
    public GetCoinNumberRequest(String platform, String inventory_id, String purchase_token, String product_id, String request_type) {
        this.platform = platform;
        this.inventory_id = inventory_id;
        this.purchase_token = purchase_token;
        this.product_id = product_id;
        this.request_type = request_type;
    }
}
