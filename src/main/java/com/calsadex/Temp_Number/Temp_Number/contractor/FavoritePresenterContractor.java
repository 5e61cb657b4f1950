/*
 * Couples the favorites screen with the presenter that loads them; the view receives a nullable
 * response and a nullable message.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.FavoriteResponse;

/**
 * The user's favorite numbers; a token-only request.
 */
public interface FavoritePresenterContractor {

    interface View {

        void displayFavoriteData(@Nullable FavoriteResponse data, @Nullable String message);
    }

    interface Presenter {

        void getFavorite(String token);
    }
}
