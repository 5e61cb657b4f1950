/*
 * Request body holding one string, sent under the JSON key api.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class KeyRequest {

    @SerializedName("api")
    public String api;

    public KeyRequest(String api) {
        this.api = api;
    }
}
