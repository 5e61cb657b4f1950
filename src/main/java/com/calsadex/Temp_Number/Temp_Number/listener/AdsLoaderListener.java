/*
 * Callback interface with two methods: one passes a NumberListResponse to the implementer, and the
 * other passes a PurchasedNumbers object.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;

public interface AdsLoaderListener {

    void AdsStarted(NumberListResponse numbers);
    void FavAdsStarted(PurchasedNumbers purchasedNumbers);
}
