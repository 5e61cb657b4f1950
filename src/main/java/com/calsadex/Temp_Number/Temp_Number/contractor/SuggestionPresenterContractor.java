/*
 * getSuggestions sends a token together with a ChatRequest and returns void; the resulting
 * SuggestionResponse and a String are delivered through displaySuggestionData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.ChatRequest;
import com.calsadex.Temp_Number.Temp_Number.model.SuggestionResponse;

public interface SuggestionPresenterContractor {

    interface View {

        void displaySuggestionData(SuggestionResponse data, String success);
    }

    interface Presenter {

        void getSuggestions(String token, ChatRequest chat);
    }
}
