/*
 * Gson mapping of the coin status reply, which nests a CoinData record beside the reward fields.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class CoinsResponse {

    @SerializedName("next_reward_date")
    public String next_reward_date;

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("coin_data")
    public CoinData coin_data;

    @SerializedName("request_user_coins")
    public int request_user_coins;

    @SerializedName("rewarded")
    public boolean rewarded;

    /**
     * Declared as Integer rather than int, so a missing or null amount stays null instead of
     * becoming 0.
     */
    @SerializedName("rewarded_amount")
    public Integer rewarded_amount;
}
