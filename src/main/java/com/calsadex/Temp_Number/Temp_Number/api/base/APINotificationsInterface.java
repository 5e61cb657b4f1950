/*
 * Declares the Retrofit calls to list notifications, mark one or all read, and delete all, each
 * with the caller-built Authorization header.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationRequest;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface APINotificationsInterface {

    @GET("api/notifications")
    Call<NotificationResponse> getAllNotifications(@Header("Authorization") String authHeader);

    /**
     * Marking one notification uses POST with a NotificationRequest body, while marking all uses
     * PUT and deleting all uses DELETE, both without a body.
     */
    @POST("api/mark-notification-as-read")
    Call<CommonResponse> markAsRead(@Header("Authorization") String authHeader,
                                    @Body NotificationRequest request);

    @PUT("api/notifications/mark-all-read")
    Call<CommonResponse> markAllAsRead(@Header("Authorization") String authHeader);

    @DELETE("api/notifications")
    Call<CommonResponse> deleteAllNotifications(@Header("Authorization") String authHeader);

}
