package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of a general reply: a numeric code, a message and a user id, order fields at the
 * top level, and a nested data object.
 */
public class CommonResponse {
    @SerializedName("code")
    public long code;

    @SerializedName("data")
    public SubCommonResponse data;

    @SerializedName("message")
    public String message;

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("expire_date")
    public String expire_date;

    @SerializedName("order_number")
    public String order_number;

    /**
     * The JSON key purchased_phone_number lands in a field whose name has a _string suffix.
     */
    @SerializedName("purchased_phone_number")
    public String purchased_phone_number_string;


    /**
     * Holds the phone number along with its own expire_date and order_number, which reuse names
     * found at the top level, though each is read from its own JSON object.
     */
    public class SubCommonResponse{
       @SerializedName("phone_number")
        public String phone_number;

       @SerializedName("expire_date")
       public String expire_date;

       @SerializedName("order_number")
       public String order_number;
    }
}
