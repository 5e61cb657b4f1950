/*
 * Request body of six strings, whose camel-case fields Gson writes under snake_case keys such as
 * inventory_id, purchase_token and request_type.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class InsertNumbersRequest {
    @SerializedName("inventory_id")
    public String inventoryId;

    @SerializedName("platform")
    public String platform;

    @SerializedName("purchase_token")
    public String purchaseToken;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("request_type")
    public String requestType;

    @SerializedName("country")
    public String country;



    /**
     * Takes inventoryId first and country last, unlike GetCoinNumberRequest, which starts with
     * platform. All six arguments are strings matched by position only.
     */
    public InsertNumbersRequest(String inventoryId, String platform, String purchaseToken, String productId, String requestType,String country) {
        this.inventoryId = inventoryId;
        this.platform = platform;
        this.requestType = requestType;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.country = country;

    }
}
