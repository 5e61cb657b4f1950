/*
 * A user's referral code and link, with a status and the numeric userId.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class ReferralResponse {

    @SerializedName("status")
    public String status;

    /**
     * Read as a long here, while RegisterResponse reads userId as an int.
     */
    @SerializedName("userId")
    public long userId;

    @SerializedName("referralCode")
    public String referralCode;

    @SerializedName("referralLink")
    public String referralLink;

}
