/*
 * Daily reward state for one user: whether today was checked, the coin count, and a seven-day
 * status of booleans.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class RewardCoinResponse {

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("daily_checked")
    public boolean daily_checked;

    @SerializedName("reward_coins")
    public int reward_coins;

    @SerializedName("daily_status")
    public DailyStatus daily_status;


    public class DailyStatus {

        /**
         * Each key contains a space, which a Java field name cannot, so the day fields rely on
         * SerializedName; a missing day reads as false.
         */
        @SerializedName("Day 1")
        public boolean day1;

        @SerializedName("Day 2")
        public boolean day2;

        @SerializedName("Day 3")
        public boolean day3;

        @SerializedName("Day 4")
        public boolean day4;

        @SerializedName("Day 5")
        public boolean day5;

        @SerializedName("Day 6")
        public boolean day6;

        @SerializedName("Day 7")
        public boolean day7;

    }
}
