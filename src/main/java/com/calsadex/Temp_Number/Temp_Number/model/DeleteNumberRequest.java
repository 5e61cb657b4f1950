/*
 * Request body whose phone_number field Gson writes under the camel-case key phoneNumber, not
 * phone_number.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class DeleteNumberRequest {
    @SerializedName("phoneNumber")
    public String phone_number;

    public DeleteNumberRequest(String phone_number) {
        this.phone_number = phone_number;
    }
}
