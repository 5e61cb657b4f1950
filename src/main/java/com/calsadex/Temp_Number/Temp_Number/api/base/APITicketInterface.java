/*
 * Declares Retrofit calls for support tickets, opening, messaging, closing and reading them, plus
 * FAQs, suggested answers and a number-replacement request. Every call carries the caller-built
 * Authorization header.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ChatRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CloseTicketRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CreateMessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CreateTicketRequest;
import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;
import com.calsadex.Temp_Number.Temp_Number.model.SuggestionResponse;
import com.calsadex.Temp_Number.Temp_Number.model.TicketMessages;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APITicketInterface {

    /**
     * Creating, messaging and closing a ticket each take their own request body but all return
     * TicketResponse.
     */
    @POST("api/ticket/create")
    Call<TicketResponse> createTicket(@Header("Authorization") String authHeader,
                                      @Body CreateTicketRequest request);

    @POST("api/ticket/message")
    Call<TicketResponse> createMessage(@Header("Authorization") String authHeader,
                                      @Body CreateMessageRequest request);

    @POST("api/ticket/close")
    Call<TicketResponse> closeTicket(@Header("Authorization") String authHeader,
                                      @Body CloseTicketRequest request);

    /**
     * This path starts with a slash, so unlike the api/ calls it resolves from the host root and
     * drops any path in the base URL.
     */
    @GET("/api/ticket/messages")
    Call<TicketMessages> getMessages(@Header("Authorization") String authHeader);

    /**
     * getAiFaqs and getFaqs parse into the same list of FaqsResponse from different paths, one
     * root-relative and one relative to the base URL.
     */
    @GET("/get/faq")
    Call<ArrayList<FaqsResponse>> getAiFaqs(@Header("Authorization") String authHeader);


    @POST("/post/?action=replaceNumber&type=ticket")
    Call<ChangeNumberResponse> requestChangeNumber(@Header("Authorization") String authHeader,
                                       @Body ChangeNumberRequest request);

    @GET("api/faqs")
    Call<ArrayList<FaqsResponse>> getFaqs(@Header("Authorization") String authHeader);

    /**
     * The action and type query values are fixed in the path; only the ChatRequest body varies.
     */
    @POST("/post/?action=getFAQ&type=ticket")
    Call<SuggestionResponse> getSuggestions(@Header("Authorization") String authHeader, @Body ChatRequest request);



}
