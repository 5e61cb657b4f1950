/*
 * Value type holding code, name and flag strings, compared by all three.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

data class CountryItem(val code: String, val name: String, val flag: String)
