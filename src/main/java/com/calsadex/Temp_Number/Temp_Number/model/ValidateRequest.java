/*
 * Request body sending one email address under the key email.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class ValidateRequest {

    @SerializedName("email")
    public String email;

    public ValidateRequest(String email) {
        this.email = email;
    }
}
