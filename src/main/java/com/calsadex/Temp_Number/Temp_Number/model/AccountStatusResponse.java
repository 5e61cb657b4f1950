/*
 * Gson fills these fields from the premium, price and product_id JSON keys, and any missing key
 * leaves false or null.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class AccountStatusResponse {
    @SerializedName("premium")
    public boolean premium;

    @SerializedName("price")
    public String price;

    @SerializedName("product_id")
    public String product_id;
}
