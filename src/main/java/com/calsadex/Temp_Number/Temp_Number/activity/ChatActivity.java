/*
 * Runs a support chat whose transcript is a list of SuggestionResponse entries drawn through
 * BotAdapter. onCreate reads the token from shared preferences, then requests the AI FAQs, the
 * opening suggestion with id "0" and the user's purchased numbers. Bot replies arrive in
 * displaySuggestionData, and user taps come back through callbackBot, callbackSetCountryOrNumber
 * and ChatFaqListenerCallback; each handler appends an entry and rebuilds the adapter. Some
 * question ids open a bottom pop-up of owned numbers or countries, and the picks from it are
 * joined into a change-number request. Free text the user types is filed as a support ticket
 * titled with the latest bot question.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.BotAdapter;
import com.calsadex.Temp_Number.Temp_Number.adapter.ChatFaqAdapter;
import com.calsadex.Temp_Number.Temp_Number.adapter.ChatPopUpAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.CreateTicketPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.FAQsPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.MyNumbersPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.NumberChangePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.SuggestionPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.listener.ChatFqListener;
import com.calsadex.Temp_Number.Temp_Number.listener.SelectBotListener;
import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ChatRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CreateTicketRequest;
import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;
import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.model.SuggestionResponse;
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.ChangeNumberPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.CreateTicketPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.FAQsPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.GetMyNumberPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.SuggestionPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ChatActivity extends AppCompatActivity implements SuggestionPresenterContractor.View, SelectBotListener, MyNumbersPresenterContractor.View, CreateTicketPresenterContractor.View, NumberChangePresenterContractor.View, FAQsPresenterContractor.View, ChatFqListener {

    public CreateTicketPresenter createTicketPresenter;
    public RecyclerView message_recycler_view, pop_up_recyclerView, faq_recycler_view;

    public ImageButton messageBtn;

    public EditText messageText;

    /**
     * Transcript in display order; every handler appends here and then builds a new BotAdapter
     * over the whole list. It is assigned in onCreate after the send listener is registered, which
     * works because that listener reads it only on a click.
     */
    public List<SuggestionResponse> suggestionResponseList;

    /**
     * Active numbers followed by soon-to-expire ones, replaced as a whole by displayMyData. It
     * stays empty until that reply arrives, and while it is empty the number-related questions
     * show showErrorForNumber instead of a pop-up.
     */
    public ArrayList<PurchasedNumbers> numberList;

    public BotAdapter botAdapter;

    public SuggestionPresenter presenter;

    public GetMyNumberPresenter getMyNumberPresenter;

    public ImageView backBtn, closeBtn, moreBtn, main_icon;

    public TextView dateTxt, main_txt, header_txt;

    public LinearLayout llMsg;

    public ConstraintLayout bottomViewDetail;

    /**
     * Pop-up picks that make up the change-number request; displayChangeData resets both to null
     * after each reply, whether it succeeded or failed.
     */
    public String selectedCountry;
    public String selectedNumber;

    /**
     * Country of the number behind the last pop-up pick, taken from parentCountry; setupPopUp uses
     * it to add the United States or United Kingdom as an extra country option.
     */
    public String selectedNumberCountry;

    public LoadingHelper loadingHelper;

    /**
     * Decides which pick finishes the change flow. While true, a number pick requests suggestion 5
     * and a country pick sends the change request. Once callbackBot receives id 4 it is false, so
     * a country pick requests suggestion 6 or 7 and a later number pick sends the request.
     */
    public boolean isThird = true;

    public int userId;

    /**
     * token is read from shared preferences, as an empty string when absent, and is passed to
     * every presenter call. finalTitle holds the question text of the latest bot reply and becomes
     * the ticket title for typed messages.
     */
    public String token, finalTitle;

    public FAQsPresenter faQsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // requireNonNull throws NullPointerException when the theme supplies no action bar, so
        // this screen needs a theme that has one.
        Objects.requireNonNull(getSupportActionBar()).hide();

        messageBtn = findViewById(R.id.messageBtn);
        messageText = findViewById(R.id.messageText);
        message_recycler_view = findViewById(R.id.message_recycler_view);
        backBtn = findViewById(R.id.backBtn);
        moreBtn = findViewById(R.id.moreBtn);
        llMsg = findViewById(R.id.llMsg);
        faq_recycler_view = findViewById(R.id.faq_recycler_view);

        dateTxt = findViewById(R.id.dateTxt);
        closeBtn = findViewById(R.id.closeBtn);

        bottomViewDetail = findViewById(R.id.bottomViewDetail);

        pop_up_recyclerView = findViewById(R.id.pop_up_recyclerView);

        main_icon = findViewById(R.id.main_icon);
        main_txt = findViewById(R.id.main_txt);
        header_txt = findViewById(R.id.header_txt);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

        numberList = new ArrayList<>();

        // Hides the pop-up without a pick and leaves the selection fields as they are.
        closeBtn.setOnClickListener(v -> bottomViewDetail.setVisibility(View.GONE));

        loadingHelper = new LoadingHelper(this);

        backBtn.setOnClickListener(v -> finish());

        // Both items open SupportActivity and differ only in the isHistory extra. The click
        // handler matches on the titles, so the strings added here and the ones compared below
        // must stay identical.
        moreBtn.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(ChatActivity.this, moreBtn);
            popupMenu.getMenu().add("My Tickets");
            popupMenu.getMenu().add("Create Ticket");
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getTitle().equals("My Tickets")) {
                    Intent intent = new Intent(getApplicationContext(), SupportActivity.class);
                    intent.putExtra("isHistory", true);
                    startActivity(intent);
                } else if (item.getTitle().equals("Create Ticket")) {
                    Intent intent = new Intent(getApplicationContext(), SupportActivity.class);
                    intent.putExtra("isHistory", false);
                    startActivity(intent);
                }
                return true;
            });
            popupMenu.show();
        });


        messageBtn.setOnClickListener(v -> {
            String message = messageText.getText().toString();

            // Only a zero-length input is rejected; text made only of spaces is not empty and goes
            // through.
            if (message.isEmpty()) {
                Toast.makeText(this, "Cannot send empty messages", Toast.LENGTH_SHORT).show();
            } else {
                // Echoes the typed text into the transcript with id 43577879, the id this class
                // gives every entry built from user input, before the ticket request goes out.
                SuggestionResponse suggestionResponse = new SuggestionResponse("43577879", message, null, null, false);
                suggestionResponseList.add(suggestionResponse);

                // A new layout manager and adapter are built on every append instead of notifying
                // the existing adapter; stackFromEnd keeps the newest entry at the bottom.
                message_recycler_view.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                linearLayoutManager.setStackFromEnd(true);
                message_recycler_view.setLayoutManager(linearLayoutManager);
                botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
                message_recycler_view.setAdapter(botAdapter);

                messageText.setText("");

                // The input row stays hidden until a later bot reply with should_type set shows it
                // again.
                llMsg.setVisibility(View.GONE);

                // Dismissed by displayTicketCreateData when the ticket reply arrives.
                loadingHelper.show();

                // finalTitle is null here if no bot reply has arrived yet.
                createTicketPresenter.createTicket(token, new CreateTicketRequest(finalTitle, message, "open"));
            }
        });

        suggestionResponseList = new ArrayList<>();

        getMyNumberPresenter = new GetMyNumberPresenter(this);
        presenter = new SuggestionPresenter(this);
        createTicketPresenter = new CreateTicketPresenter(this);
        faQsPresenter = new FAQsPresenter(this);

        // Missing keys fall back to an empty token and a user id of 0.
        SharedPreferences shared = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE);
        token = (shared.getString("token", ""));
        userId = (shared.getInt("userId", 0));

        // FAQs, the opening suggestion with id "0" and the purchased numbers are requested in
        // turn, and each reply is handled by its own display callback.
        faQsPresenter.getAiFAQs(token);

        // get suggestions data
        presenter.getSuggestions(token, new ChatRequest("0"));

        // Dismissed by displaySuggestionData; displayMyData does not touch the loading indicator.
        loadingHelper.show();

        getMyNumberPresenter.getMyNumbers(token);

        setDateView();
    }

    /**
     * Shows today's date in day/month/year order, with a two-digit day and month and a four-digit
     * year.
     */
    public final void setDateView() {
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        dateTxt.setText(date);
    }

    /**
     * Fills and shows the bottom pop-up. With isCountry true it lists distinct phone numbers, and
     * with false it lists distinct countries. The flag names which earlier pick filters the list,
     * not what is listed.
     */
    public final void setupPopUp(boolean isCountry) {
        bottomViewDetail.setVisibility(View.VISIBLE);

        pop_up_recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        pop_up_recyclerView.setLayoutManager(linearLayoutManager);

        List<PurchasedNumbers> responses = new ArrayList<>();
        // A pick on the matching side narrows the list to entries with that country or that phone
        // number. Without one, the else branch adds the whole numberList once per element, so
        // three numbers give nine entries in responses. The de-duplication below reduces them back
        // to the three distinct numbers.
        for (int i = 0; i < numberList.size(); i++) {

            if (isCountry && selectedCountry != null) {
                if (numberList.get(i).country_name.equals(selectedCountry)) {
                    responses.add(numberList.get(i));
                }
            } else if (!isCountry && selectedNumber != null) {
                if (numberList.get(i).phone_number.equals(selectedNumber)) {
                    responses.add(numberList.get(i));
                }
            } else {
                responses.addAll(numberList);
            }
        }

        ChatPopUpAdapter chatPopUpAdapter;

        if (isCountry) {
            main_txt.setText("Your Temp Numbers");
            header_txt.setText("Please choose the phone number\nYou wish to replace.");
            Glide.with(this).load(R.drawable.shopping_cart_green).into(main_icon);

            ArrayList<PurchasedNumbers> chatResponse = new ArrayList<>();
            ArrayList<String> checkList = new ArrayList<>();

            for (int i = 0; i < responses.size(); i++) {
                // Keeps the first entry for each phone number in original order; checkList records
                // the numbers already taken.
                if (!checkList.contains(responses.get(i).phone_number)) {
                    checkList.add(responses.get(i).phone_number);
                    chatResponse.add(responses.get(i));
                }
            }

            // In both branches the adapter's boolean is the negation of isCountry.
            chatPopUpAdapter = new ChatPopUpAdapter(chatResponse, getApplicationContext(), false, this);

        } else {
            main_txt.setText("Here are the countries where you can update your number.");
            header_txt.setText("Please choose the Country\nYou wish to replace.");
            Glide.with(this).load(R.drawable.global_green_icon).into(main_icon);

            ArrayList<PurchasedNumbers> chatResponse = new ArrayList<>();
            ArrayList<String> checkList = new ArrayList<>();

            for (int i = 0; i < responses.size(); i++) {
                // Add the country to the chatResponse list if it's not already in the checkList
                if (!checkList.contains(responses.get(i).country_name)) {
                    // Add the country to the checkList
                    checkList.add(responses.get(i).country_name);

                    // Add the full country object to chatResponse
                    chatResponse.add(responses.get(i));
                }
            }

            // Offer the other supported country when the selected number is from the UK or the US
            if (selectedNumberCountry != null) {
                // For example, if the picked number's country is the United Kingdom and no United
                // States entry is listed, a United States option is appended, built only from a
                // name and a flag image URL.
                if (selectedNumberCountry.equals("United Kingdom") && !checkList.contains("United States")) {
                    chatResponse.add(new PurchasedNumbers("United States", "https://cdn.example/flag/US.png"));
                } else if (selectedNumberCountry.equals("United States") && !checkList.contains("United Kingdom")) {
                    chatResponse.add(new PurchasedNumbers("United Kingdom", "https://cdn.example/flag/Uk.png"));
                }
            }


            // Initialize the adapter with the filtered chatResponse list
            chatPopUpAdapter = new ChatPopUpAdapter(chatResponse, getApplicationContext(), true, this);
        }


        pop_up_recyclerView.setAdapter(chatPopUpAdapter);
    }

    /**
     * Handles each bot reply: dismisses the loading indicator, appends the reply, stores its
     * question as the next ticket title and shows the input row only when should_type is true. On
     * a null reply only errorString is toasted and the transcript is unchanged.
     */
    @Override
    public void displaySuggestionData(SuggestionResponse suggestionResponse, String errorString) {
        loadingHelper.dismiss();
        if (suggestionResponse != null) {
            suggestionResponseList.add(suggestionResponse);

            message_recycler_view.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            linearLayoutManager.setStackFromEnd(true);
            message_recycler_view.setLayoutManager(linearLayoutManager);
            botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
            message_recycler_view.setAdapter(botAdapter);

            finalTitle = suggestionResponse.question;

            if (suggestionResponse.should_type) {
                llMsg.setVisibility(View.VISIBLE);
            } else {
                llMsg.setVisibility(View.GONE);
            }

            // question_id must be non-null, since equals is called on it. Id "2" opens the number
            // list and ids "1" and "5" open the country list; with no purchased numbers each falls
            // back to showErrorForNumber.
            if (suggestionResponse.question_id.equals("2")) {
                if (numberList.size() > 0) {
                    setupPopUp(true);
                } else {
                    showErrorForNumber();
                }
            }
            if (suggestionResponse.question_id.equals("1")) {
                if (numberList.size() > 0) {
                    setupPopUp(false);
                } else {
                    showErrorForNumber();
                }
            }
            if (suggestionResponse.question_id.equals("5")) {
                if (numberList.size() > 0) {

                    setupPopUp(false);
                } else {
                    showErrorForNumber();
                }
            }
        } else {
            Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends a fixed bot message with id "999" saying there are no numbers to replace;
     * callbackBot sends no follow-up request for id "999".
     */
    public final void showErrorForNumber() {
        SuggestionResponse suggestionResponse = new SuggestionResponse("999", "Hello,\n\nUnfortunately, your account currently does not have any numbers available for replacement. If you wish to purchase a number, please visit the \"Private Number\" section on our app.\n\nHave a great day!", null, null, false);
        suggestionResponseList.add(suggestionResponse);

        message_recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        message_recycler_view.setLayoutManager(linearLayoutManager);
        botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
        message_recycler_view.setAdapter(botAdapter);
    }

    /**
     * Takes a tapped bot option: hides the FAQ strip and echoes the option text as a user entry.
     * For any id but "999" it shows the loading indicator and requests the suggestion with that
     * id, and the reply comes back through displaySuggestionData.
     */
    @Override
    public void callbackBot(String id, String text) {
        faq_recycler_view.setVisibility(View.GONE);
        SuggestionResponse suggestionResponse = new SuggestionResponse("43577879", text, null, null, false);
        suggestionResponseList.add(suggestionResponse);

        message_recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        message_recycler_view.setLayoutManager(linearLayoutManager);
        botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
        message_recycler_view.setAdapter(botAdapter);

        if (!id.equals("999")) {
            loadingHelper.show();
            presenter.getSuggestions(token, new ChatRequest(id));
        }

        // Once false it stays false for this activity's lifetime, because the only assignment to
        // true runs when it is already true.
        if (id.equals("4")) {
            isThird = false;
        }
    }

    /**
     * Takes a pop-up pick: closes the pop-up, echoes the pick, records it, then either requests
     * the next suggestion or sends the change request. With isThird true, a number pick (isCountry
     * false) requests suggestion 5. A reply with question_id 5 opens the country list, and the
     * later country pick sends selectedNumber with selectedCountry.
     */
    @Override
    public void callbackSetCountryOrNumber(String text, String parentCountry, boolean isCountry) {

        bottomViewDetail.setVisibility(View.GONE);

        SuggestionResponse suggestionResponse = new SuggestionResponse("43577879", text, null, null, false);
        suggestionResponseList.add(suggestionResponse);

        message_recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        message_recycler_view.setLayoutManager(linearLayoutManager);
        botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
        message_recycler_view.setAdapter(botAdapter);

        // Stored before branching so the next setupPopUp call can add the extra United States or
        // United Kingdom option.
        selectedNumberCountry = parentCountry;

        if (isCountry) {
            selectedCountry = text;

            if (!isThird) {
                // In the country-first flow the picked country only chooses the follow-up
                // question: 7 for the United Kingdom, 6 for any other country.
                if (text.equals("United Kingdom")) {
                    presenter.getSuggestions(token, new ChatRequest("7"));
                } else {
                    presenter.getSuggestions(token, new ChatRequest("6"));
                }
            } else {
                // A fresh presenter is made for each request; its reply arrives in
                // displayChangeData, which clears both picks.
                ChangeNumberPresenter changePresenter = new ChangeNumberPresenter(this);
                changePresenter.changeNumber(new ChangeNumberRequest(selectedNumber, selectedCountry), token);
            }

        } else {
            selectedNumber = text;

            if (isThird) {
                presenter.getSuggestions(token, new ChatRequest("5"));
                isThird = true;
            } else {
                ChangeNumberPresenter changePresenter = new ChangeNumberPresenter(this);
                changePresenter.changeNumber(new ChangeNumberRequest(selectedNumber, selectedCountry), token);
            }
        }

    }

    /**
     * Replaces numberList with active numbers followed by soon-to-expire ones; on a null response
     * the previous list is kept and errorString is ignored.
     */
    @Override
    public void displayMyData(MyNumbersResponse myNumbersResponse, String errorString) {
        if (myNumbersResponse != null) {
            numberList = new ArrayList<>();
            numberList.addAll(myNumbersResponse.Purchase_phone_numbers.activeList);
            numberList.addAll(myNumbersResponse.Purchase_phone_numbers.soonToExpireList);
        }
    }

    /**
     * Ends the send flow. A server error is shown both in the transcript and as a toast; otherwise
     * a fixed confirmation message is appended. A null response only toasts errorString.
     */
    @Override
    public void displayTicketCreateData(TicketResponse ticketResponse, String errorString) {
        loadingHelper.dismiss();
        if (ticketResponse != null) {
            SuggestionResponse suggestionResponse;
            if (ticketResponse.error != null) {
                suggestionResponse = new SuggestionResponse("0", ticketResponse.error, null, null, false);
                Toast.makeText(this, ticketResponse.error, Toast.LENGTH_SHORT).show();
            } else {
                suggestionResponse = new SuggestionResponse("0", "Hello, \nwe sincerely apologize for the inconvenience you've experienced and greatly appreciate your patience. A support ticket has been generated on your behalf, and one of our dedicated agents will respond to you shortly. If you require immediate assistance, please feel free to reach out directly to our support team at support@helpdesk.example. Remember to include your Play Store order ID in the subject line of your email", null, null, false);
            }

            suggestionResponseList.add(suggestionResponse);

            message_recycler_view.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            linearLayoutManager.setStackFromEnd(true);
            message_recycler_view.setLayoutManager(linearLayoutManager);
            botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
            message_recycler_view.setAdapter(botAdapter);
        } else {
            Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void displayChangeData(ChangeNumberResponse changeNumberResponse, String errorString) {
        SuggestionResponse suggestionResponse;
        // Both picks are cleared first, so the next change flow starts empty whether or not this
        // request succeeded.
        selectedCountry = null;
        selectedNumber = null;
        if (changeNumberResponse != null) {
            String error = changeNumberResponse.chat_bot;

            // Shows chat_bot when it has text and otherwise falls back to the response's error
            // field, which may itself be null.
            if (error == null || error.isEmpty()) {
                error = changeNumberResponse.error;
            }

            suggestionResponse = new SuggestionResponse("0", error, null, null, false);
        } else {
            // A null response shows errorString as a transcript entry rather than a toast.
            suggestionResponse = new SuggestionResponse("0", errorString, null, null, false);
        }

        suggestionResponseList.add(suggestionResponse);

        message_recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        message_recycler_view.setLayoutManager(linearLayoutManager);
        botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
        message_recycler_view.setAdapter(botAdapter);
    }

    /**
     * Shows the FAQs as a horizontal strip of tappable items; a null list leaves the strip
     * unchanged and errorString is ignored.
     */
    @Override
    public void displayFAQsData(ArrayList<FaqsResponse> faQsResponses, String errorString) {
        if (faQsResponses != null) {
            faq_recycler_view.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            faq_recycler_view.setLayoutManager(linearLayoutManager);

            ChatFaqAdapter faqAdapter = new ChatFaqAdapter(faQsResponses, getApplicationContext(), this);
            faq_recycler_view.setAdapter(faqAdapter);
        }
    }

    /**
     * Appends the FAQ as one entry: the question, a blank line, then an asterisk before the
     * answer. For question "Q" and answer "A" the text is "Q\n\n* A". Unlike callbackBot it makes
     * no request and leaves the FAQ strip visible.
     */
    @Override
    public void ChatFaqListenerCallback(FaqsResponse faqsResponse) {
        String text = faqsResponse.question + "\n\n* " + faqsResponse.answer;
        SuggestionResponse suggestionResponse;
        suggestionResponse = new SuggestionResponse("0", text, null, null, false);

        suggestionResponseList.add(suggestionResponse);

        message_recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        message_recycler_view.setLayoutManager(linearLayoutManager);
        botAdapter = new BotAdapter(suggestionResponseList, getApplicationContext(), this);
        message_recycler_view.setAdapter(botAdapter);
    }
}
