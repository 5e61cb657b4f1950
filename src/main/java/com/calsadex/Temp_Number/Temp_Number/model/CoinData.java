/*
 * Gson mapping of a coin record: the two ids, the coin count, and the last reward date kept as a
 * string.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class CoinData {

    @SerializedName("id")
    public int id;

    @SerializedName("user_id")
    public int user_id;

    @SerializedName("coins")
    public int coins;

    @SerializedName("last_reward_date")
    public String last_reward_date;
}
