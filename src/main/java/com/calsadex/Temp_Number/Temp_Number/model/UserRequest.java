/*
 * Request body carrying one user id as a string under user_id.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class UserRequest {

    @SerializedName("user_id")
    public String user_id;

    public UserRequest(String userId) {
        this.user_id = userId;
    }
}
