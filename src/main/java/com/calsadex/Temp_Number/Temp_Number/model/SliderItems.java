package com.calsadex.Temp_Number.Temp_Number.model;

/**
 * One intro slide. id is the drawable resource id of its picture.
 */
public class SliderItems {

    public int id;

    public String title;

    public String description;

    public SliderItems(int id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }
}
