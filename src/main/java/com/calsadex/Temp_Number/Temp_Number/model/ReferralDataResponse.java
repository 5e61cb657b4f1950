/*
 * Referral summary: a status and a data object holding totals for earnings, people referred and
 * coins, plus a referral_list of individual entries. The nesting runs from ReferralDataResponse to
 * ReferralData to ReferralArray, and each level is a static nested class.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReferralDataResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public ReferralData data;

    public static class ReferralData {

        @SerializedName("total_referral_earnings")
        public int total_referral_earnings;

        @SerializedName("total_people_referred")
        public int total_people_referred;

        @SerializedName("total_coins_earned")
        public int total_coins_earned;

        /**
         * Null when the key is absent, so iteration needs a null check.
         */
        @SerializedName("referral_list")
        public ArrayList<ReferralArray> referral_list;

        /**
         * One referral entry, with its time given both as created_at and as a ready time_ago
         * string.
         */
        public static class ReferralArray {

            @SerializedName("transaction_id")
            public int transaction_id;

            @SerializedName("referred_id")
            public int referred_id;

            @SerializedName("referrer_name")
            public String referrer_name;

            @SerializedName("created_at")
            public String created_at;

            @SerializedName("time_ago")
            public String time_ago;

            @SerializedName("status")
            public String status;

        }
    }
}
