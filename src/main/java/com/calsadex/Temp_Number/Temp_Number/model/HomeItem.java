package com.calsadex.Temp_Number.Temp_Number.model;

/**
 * One tile of the home grid. image is a drawable resource id and color a color resource id.
 */
public class HomeItem {

    public int id;

    public String name;

    public int image;

    public int color;

    public HomeItem(int id, String name, int image, int color) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.color = color;
    }
}
