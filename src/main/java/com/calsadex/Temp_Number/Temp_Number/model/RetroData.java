package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * A country row of the older catalogue (admin/API/country_catagory.php). name is the country name
 * that SecondActivity asks numbers for.
 */
public class RetroData {

    @SerializedName("name")
    private String name;

    @SerializedName("filmsid")
    private String filmsid;

    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getFilmsid() {
        return filmsid;
    }

    public String getImage() {
        return image;
    }
}
