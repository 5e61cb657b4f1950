/*
 * Slider images with a status; each Image carries an id, path, type and image_url, all as strings.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SliderResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("images")
    public ArrayList<Image> images;

    public class Image {
        /**
         * id is a string here, unlike the numeric ids in other responses.
         */
        @SerializedName("id")
        public String id;

        @SerializedName("path")
        public String path;

        @SerializedName("type")
        public String type;

        @SerializedName("image_url")
        public String image_url;
    }
}
