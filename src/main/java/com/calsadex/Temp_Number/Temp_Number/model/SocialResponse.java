/*
 * One social entry: a name, a link and an image_url.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class SocialResponse {

    @SerializedName("name")
    public String name;

    @SerializedName("link")
    public String link;

    @SerializedName("image_url")
    public String image_url;
}
