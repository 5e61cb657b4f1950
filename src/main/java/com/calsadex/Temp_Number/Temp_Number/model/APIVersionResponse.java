/*
 * Gson maps the JSON reply's version number and update_type string into these two fields.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class APIVersionResponse {
    @SerializedName("version")
    public int version;

    @SerializedName("update_type")
    public String update_type;
}
