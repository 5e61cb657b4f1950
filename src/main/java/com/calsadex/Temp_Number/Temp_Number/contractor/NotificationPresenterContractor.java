package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationRequest;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse;

/**
 * Notification calls; each result has its own view callback, which gets the body, or null when the
 * call failed.
 */
public interface NotificationPresenterContractor {

    interface View {

        void displayAllNotifications(@Nullable NotificationResponse data);

        void displayMark(@Nullable CommonResponse data);

        void displayMarkAll(@Nullable CommonResponse data);

        void displayDeleteAll(@Nullable CommonResponse data);
    }

    interface Presenter {

        void markAsRead(String token, NotificationRequest request);

        void getAllNotifications(String token);

        void deleteAllNotifications(String token);

        void markAllAsRead(String token);
    }
}
