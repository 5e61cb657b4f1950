/*
 * One bought number, with its phone number, country, status, platform, expiry and renewal dates,
 * order number, price and voip_packages choices for Android. It is read from JSON inside
 * MyNumbersResponse and can also be built directly through its two-argument constructor.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurchasedNumbers {

    @SerializedName("phone_number")
    public String phone_number;

    @SerializedName("country_name")
    public String country_name;

    /**
     * country_Flag and countryFlag come from keys that differ only in case, country_Flag and
     * country_flag; Gson matches keys exactly, so each field is filled only by its own key.
     */
    @SerializedName("country_Flag")
    public String country_Flag;

    @SerializedName("country_code")
    public String country_code;

    @SerializedName("status")
    public String status;

    @SerializedName("platform")
    public String platform;

    @SerializedName("expire_date")
    public String expire_date;

    @SerializedName("type")
    public String type;

    @SerializedName("price")
    public String price;

    @SerializedName("voip_packages")
    public VIPPackage  Virtual_Packages;

    @SerializedName("order_number")
    public String order_number;

    @SerializedName("next_renew_date")
    public String next_renew_date;




    /**
     * Separate from NumberListResponse.Package, with its own VirtualPackage type that has no id
     * field.
     */
    public static class VIPPackage {

        @SerializedName("android")
        public ArrayList<VirtualPackage> android;

    }

    public static class VirtualPackage {

        @SerializedName("months")
        public int months;

        @SerializedName("product_id")
        public String product_id;

        @SerializedName("price")
        public String price;
    }

    @SerializedName("country_flag")
    public String countryFlag;

    /**
     * Sets only country_name and countryFlag; every other field stays null or 0, and country_Flag
     * is left untouched.
     */
    public PurchasedNumbers(String country_name, String countryFlag) {
        this.country_name = country_name;
        this.countryFlag = countryFlag;
    }


}
