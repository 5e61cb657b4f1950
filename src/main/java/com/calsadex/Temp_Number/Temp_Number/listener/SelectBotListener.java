/*
 * Two callbacks that each take a bot string and an id string, and the second one adds a boolean
 * flag.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

public interface SelectBotListener {
    public void callbackBot(String bot,String id);
    public void callbackSetCountryOrNumber(String bot,String id, boolean checkIsModelLoaded);
}
