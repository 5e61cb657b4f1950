package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * A message row of the older catalogue (API/getAllMessages.php), shown as pukaid, descrp_film and
 * time.
 */
public class RetroData3 {

    @SerializedName("pukaid")
    private String pukaid;

    @SerializedName("descrp_film")
    private String descrp_film;

    @SerializedName("time")
    private String time;

    @SerializedName("film_image")
    private String film_image;

    public String getpukaid() {
        return pukaid;
    }

    public String getDescrp_film() {
        return descrp_film;
    }

    public String getTime() {
        return time;
    }

    public String getFilm_image() {
        return film_image;
    }
}
