/*
 * One entry of the tickets list in TicketMessages: a title, status and timestamps, plus its
 * messages, each carrying sender_type, content and timestamp.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageResponse {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("status")
    public String status;

    /**
     * Timestamps stay raw strings; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    public String created_at;

    @SerializedName("updated_at")
    public String updated_at;

    /**
     * Null when the JSON has no messages key, so check before iterating.
     */
    @SerializedName("messages")
    public ArrayList<Message> messages;

    // Inner class for message details
    public class Message {

        @SerializedName("id")
        public int id;

        @SerializedName("sender_type")
        public String sender_type;

        @SerializedName("content")
        public String content;

        @SerializedName("timestamp")
        public String timestamp;
    }
}
