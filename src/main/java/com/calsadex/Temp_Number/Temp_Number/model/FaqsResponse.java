package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the bare JSON array that both FAQ requests return.
 */
public class FaqsResponse {

    @SerializedName("question")
    public String question;

    @SerializedName("answer")
    public String answer;
}
