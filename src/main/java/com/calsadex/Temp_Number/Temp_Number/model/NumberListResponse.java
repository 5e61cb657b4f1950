/*
 * One phone number listing read from JSON: country, flag, number, price, capabilities, validity
 * and release details. It also carries voip_packages, which offers Android product choices by
 * month count. Several Java names differ from their keys, so match fields by the SerializedName
 * value rather than by the field name.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NumberListResponse {

    @SerializedName("country_name")
    public String country;

    @SerializedName("country_flag_url")
    public String flag;

    @SerializedName("number")
    public String number;

    @SerializedName("status")
    public String status;

    @SerializedName("id")
    public long id;

    @SerializedName("type")
    public String type;

    @SerializedName("E164")
    public String E164;

    @SerializedName("price")
    public String price;

    /**
     * CAPABILITIES holds one string, not a list.
     */
    @SerializedName("capabilities")
    public String CAPABILITIES;

    @SerializedName("country_code")
    public String Country_code;

    @SerializedName("City")
    public String City;

    @SerializedName("Newly_relase")
    public String Newly_relase;

    @SerializedName("renewable")
    public boolean Renewable;

    @SerializedName("social_media_support")
    public String Social_media_support;

    /**
     * Validity_dates holds validity_days as a string, so any day arithmetic needs parsing first.
     */
    @SerializedName("validity_days")
    public String Validity_dates;

    /**
     * social_true is the boolean social_available, separate from the string Social_media_support.
     */
    @SerializedName("social_available")
    public boolean social_true;

    /**
     * Read as an object with an android array; other keys inside voip_packages are not mapped to
     * any field.
     */
    @SerializedName("voip_packages")
    public Package  Virtual_Packages;

    @SerializedName("usa_special")
    public boolean USA_Special;

    @SerializedName("time")
    public String time;

    @SerializedName("release_time")
    public String releaseTime;

    @SerializedName("ToNumber")
    public String ToNumber;



    public static class Package{

        @SerializedName("android")
        public ArrayList<VirtualPackage> android;

    }

    /**
     * Each entry pairs a product_id with a month count and a string price.
     */
    public static class VirtualPackage{

        @SerializedName("id")
        public int id;

        @SerializedName("product_id")
        public String product_id;

        @SerializedName("months")
        public int months;

        @SerializedName("price")
        public String price;

    }
}
