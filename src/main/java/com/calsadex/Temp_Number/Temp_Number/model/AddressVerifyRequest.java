/*
 * An address sent as a JSON body. Gson writes the four fields under their @SerializedName keys, so
 * renaming a Java field leaves the JSON unchanged.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class AddressVerifyRequest {

    @SerializedName("country")
    public String country;

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    @SerializedName("zip")
    public String zip;

    public AddressVerifyRequest(String country, String address, String city, String zip) {
        this.country = country;
        this.address = address;
        this.city = city;
        this.zip = zip;
    }
}
