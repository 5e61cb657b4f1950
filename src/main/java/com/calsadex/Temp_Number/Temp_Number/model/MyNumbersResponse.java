/*
 * Wraps the Purchase_phone_numbers object, whose NumberResponse splits PurchasedNumbers into
 * active, expired and soon-to-expire lists.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyNumbersResponse {
    @SerializedName("Purchase_phone_numbers")
    public NumberResponse Purchase_phone_numbers;

    public class NumberResponse{

        /**
         * Fields carry a List suffix that their keys lack; activeList, for example, is read from
         * active_numbers.
         */
        @SerializedName("active_numbers")
        public ArrayList<PurchasedNumbers> activeList;

        @SerializedName("expired")
        public ArrayList<PurchasedNumbers> expiredList;

        @SerializedName("soonToExpire")
        public ArrayList<PurchasedNumbers> soonToExpireList;
    }

}
