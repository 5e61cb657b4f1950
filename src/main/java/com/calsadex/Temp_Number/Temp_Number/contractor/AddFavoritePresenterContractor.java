package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteUpdateResponse;

/**
 * Adding a number to the favorites; the presenter sends the token as a Bearer header.
 */
public interface AddFavoritePresenterContractor {

    interface View {

        void displayAddFavoriteData(@Nullable FavoriteUpdateResponse data, @Nullable String message);
    }

    interface Presenter {

        void addToFavorite(FavoriteRequest request, String token);
    }
}
