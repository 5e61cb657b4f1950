package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson mapping of the coin info reply: a welcome string plus three sections that all share the
 * same nested shape.
 */
public class CoinInfoResponse {
    @SerializedName("welcome")
    public String welcome;

    @SerializedName("littleNotes")
    public CoinInfoBodyResponse littleNotes;

    @SerializedName("howThingsWork")
    public CoinInfoBodyResponse howThingsWork;

    @SerializedName("numberPerks")
    public CoinInfoBodyResponse numberPerks;

    /**
     * The shared section shape is a title and a list of content strings, and Gson leaves the list
     * null when content is absent.
     */
    public static class CoinInfoBodyResponse {
        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public ArrayList<String> content;
    }
}
