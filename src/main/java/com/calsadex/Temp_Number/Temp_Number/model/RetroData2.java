package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * A number row of the older catalogue (admin/API/get_lsit.php): film_name is the number,
 * film_image its flag, number_time "New" for a new number.
 */
public class RetroData2 {

    @SerializedName("film_name")
    private String film_name;

    @SerializedName("film_image")
    private String film_image;

    @SerializedName("number_time")
    private String number_time;

    @SerializedName("real_time")
    private String real_time;

    public String getFilm_name() {
        return film_name;
    }

    public String getFilm_image() {
        return film_image;
    }

    public String getNumber_time() {
        return number_time;
    }

    public String getReal_time() {
        return real_time;
    }
}
