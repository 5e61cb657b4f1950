package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.FavoriteDeleteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest;

/**
 * Removing a number from the favorites; the request comes before the token.
 */
public interface DeleteFavoritePresenterContractor {

    interface View {

        void displayDeleteFavoriteData(@Nullable FavoriteDeleteResponse data, @Nullable String message);
    }

    interface Presenter {

        void deleteFromFavorite(FavoriteRequest request, String token);
    }
}
