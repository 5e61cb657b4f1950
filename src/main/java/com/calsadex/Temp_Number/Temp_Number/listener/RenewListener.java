package com.calsadex.Temp_Number.Temp_Number.listener;

import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;

/**
 * Callback pair: one passes a PurchasedNumbers object, and the other passes only a phone number
 * string.
 */
public interface RenewListener {
    public void callbackRenew(PurchasedNumbers numbers);
    public void callBackCancel(String phoneNumber);
}
