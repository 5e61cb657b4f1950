/*
 * Request body with a user_id string and an int coin count, written by Gson under the keys user_id
 * and coins.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class InsertCoinsRequest {

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("coins")
    public int coins;

    public InsertCoinsRequest(String user_id, int coins) {
        this.user_id = user_id;
        this.coins = coins;
    }

}
