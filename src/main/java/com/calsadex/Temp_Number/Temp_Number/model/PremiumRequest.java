/*
 * Request body pairing a purchase token with a subscription id, both set by its only constructor.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class PremiumRequest {

    @SerializedName("purchaseToken")
    public String purchaseToken;

    /**
     * Sent as subscriptionId, whereas RenewRequest sends its subscriptionId field as productId.
     */
    @SerializedName("subscriptionId")
    public String subscriptionId;

    public PremiumRequest(String purchaseToken, String subscriptionId) {
        this.purchaseToken = purchaseToken;
        this.subscriptionId = subscriptionId;
    }
}
