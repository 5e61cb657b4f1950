/*
 * Couples a version screen with the presenter that fetches the latest version; the view receives a
 * nullable response and a nullable message.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.APIVersionResponse;

/**
 * Latest app version; the request takes no arguments.
 */
public interface AppInfoPresenterContractor {

    interface View {

        void displayLatestAPIVersion(@Nullable APIVersionResponse data, @Nullable String message);
    }

    interface Presenter {

        void getAppInfo();
    }
}
