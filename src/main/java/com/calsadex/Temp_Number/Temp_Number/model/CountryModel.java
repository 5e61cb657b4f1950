/*
 * Plain holder for a country's name and flag strings, with no Gson annotations.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

public class CountryModel {
    public String name;
    public String flag;
}
