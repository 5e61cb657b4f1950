/*
 * Policy document: a title, lastUpdated, company and the full policyText, all kept as strings.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class TermsNPrivacyResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("lastUpdated")
    public String lastUpdated;

    @SerializedName("company")
    public String company;

    @SerializedName("policyText")
    public String policyText;

}
