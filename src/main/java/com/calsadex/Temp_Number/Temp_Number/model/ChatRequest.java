/*
 * Request body that carries one questionId string, sent under the JSON key questionId.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class ChatRequest {
    @SerializedName("questionId")
    public String questionId;

    public ChatRequest(String questionId) {
        this.questionId = questionId;
    }


}
