/*
 * Callback interface that hands the implementer one FaqsResponse object.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;

public interface ChatFqListener {
    public void ChatFaqListenerCallback(FaqsResponse faqsResponse);
}
