/*
 * The class has no fields, so Gson writes an instance of it as an empty JSON object.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

public class CommonRequest {

}
