package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nitish.typewriterview.TypeWriterView;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.listener.SelectBotListener;
import com.calsadex.Temp_Number.Temp_Number.model.SuggestionResponse;

import java.util.ArrayList;

/**
 * Lists the answer choices of one bot question. Tapping a choice reports it through
 * selectBotListener.
 */
public class BotHorizontalAdapter extends RecyclerView.Adapter<BotHorizontalAdapter.ViewHolder> {
    // Normally we go through all these steps but RecycleView
    // make all easy for us if we use it
    // 1. Parameters - Data which we want to show
    // 2. Create a custom adapter
    // 3. Create a custom ViewHolder
    // 4. onCreateViewHolder - Here we tell him which xml file we are using
    // 5. onBindViewHolder - We bind our data from parameters
    // 6. getItemCount - How many items we have

    // Parameters we have SuggestionResponse.Answer LIST & CONTEXT(context is important)
    public final ArrayList<SuggestionResponse.Answer> answers;
    public Context context;
    public SelectBotListener selectBotListener;


    // Constructor is like a factory which brings parameters inside adapter
    public BotHorizontalAdapter(Context context, ArrayList<SuggestionResponse.Answer> answers, SelectBotListener selectBotListener) {
        this.answers = answers;
        this.context = context;
        this.selectBotListener = selectBotListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bot_answer_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Rows with a null answer get no text and no click listener.
        if (holder.msgTxtView != null && answers.get(position).answer != null) {
            holder.msgTxtView.setText(answers.get(position).answer);
            // The whole row is the tap target, not just the text. The next question id goes
            // through String.valueOf, so the callback always receives a String, followed by the
            // answer text shown on the row.
            holder.llReceiverChat.setOnClickListener(view -> {
                selectBotListener.callbackBot(String.valueOf(answers.get(position).next_question_id), answers.get(position).answer);
            });
        } else {
            if (holder.msgTxtView != null) {
                holder.msgTxtView.setText("");
            }
            if (holder.llReceiverChat != null) {
                holder.llReceiverChat.setOnClickListener(null);
            }
        }



    }

    @Override
    public int getItemCount() {
        // How many items we have
        return answers.size();
    }

    // Here we communicate with our XML with our code
    // Let's imagine I have 5 Items(data)
    // Everytime we get one of 5 items from data &
    // use it here and bind together with one of listItems we have
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TypeWriterView msgTxtView;
        public final ConstraintLayout llReceiverChat;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            msgTxtView = itemView.findViewById(R.id.msgTxtView);
            llReceiverChat = itemView.findViewById(R.id.llReceiverChat);
        }
    }
}
