/*
 * Renewal body that identifies an order by order_number and carries the purchase token, product id
 * and country.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class RenewRequest {

    @SerializedName("order_number")
    public String order_number;

    @SerializedName("purchaseToken")
    public String purchaseToken;

    /**
     * subscriptionId goes out as productId, unlike in PremiumRequest.
     */
    @SerializedName("productId")
    public String subscriptionId;

    @SerializedName("country")
    public String country;

    public RenewRequest(String order_number, String purchaseToken, String subscriptionId, String country) {
        this.order_number = order_number;
        this.purchaseToken = purchaseToken;
        this.subscriptionId = subscriptionId;
        this.country = country;
    }
}
