/*
 * One question with its answers to pick from, a welcome message and the should_type flag. Each
 * Answer points to the next question by id, so answers chain questions together. The constructors
 * also let the entries be built in code, not only read from JSON.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SuggestionResponse {

    /**
     * question_id is a string while next_question_id is an Integer, so matching the two needs a
     * conversion.
     */
    @SerializedName("question_id")
    public String question_id;

    @SerializedName("question")
    public String question;

    @SerializedName("answers")
    public ArrayList<Answer> answers;

    @SerializedName("welcome_msg")
    public String welcome_msg;

    @SerializedName("should_type")
    public boolean should_type;

    public SuggestionResponse(String question_id, String question, ArrayList<Answer> answers, String welcome_msg, boolean should_type) {
        this.question_id = question_id;
        this.question = question;
        this.answers = answers;
        this.welcome_msg = welcome_msg;
        this.should_type = should_type;
    }

    // inner static class
    public static class Answer {

        @SerializedName("answer")
        public String answer;

        /**
         * Boxed so it can be null when the key is absent or null, where an int would read 0.
         */
        @SerializedName("next_question_id")
        public Integer next_question_id;

        public Answer(String answer, Integer next_question_id) {
            this.answer = answer;
            this.next_question_id = next_question_id;
        }
    }


}
