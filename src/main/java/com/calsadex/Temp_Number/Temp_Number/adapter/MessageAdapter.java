/*
 * Shows received messages with their body, sender and date in message_item rows. The body is
 * passed through OTPHighlighter.boldOTP together with the context and fragment manager. The
 * returned SpannableString is shown with LinkMovementMethod, so clickable spans in it respond to
 * taps. The text is also made selectable so it can be copied.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.model.MessageList;
import com.calsadex.Temp_Number.Temp_Number.service.OTPHighlighter;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    public final ArrayList<MessageList> list;
    public final Context context;
    /**
     * Used only to pass to OTPHighlighter.boldOTP.
     */
    public final FragmentManager fragmentManager;

    public MessageAdapter(ArrayList<MessageList> list, Context context, FragmentManager fragmentManager){
        this.list = list;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.messageTxt != null && list.get(position).body != null){
            // The highlighter is called on every bind, so the spans are rebuilt each time a row is
            // shown.
            SpannableString spannableMessage = OTPHighlighter.boldOTP(list.get(position).body, context, fragmentManager);
            holder.messageTxt.setText(spannableMessage);
            // Without LinkMovementMethod, any ClickableSpan in the returned text would not react
            // to taps.
            holder.messageTxt.setMovementMethod(LinkMovementMethod.getInstance());
            // Selectable text lets the user long-press to copy the message.
            holder.messageTxt.setTextIsSelectable(true);
        }

        if (holder.fromTxt != null && list.get(position).from_number!= null){
            holder.fromTxt.setText(list.get(position).from_number);
        }

        // The date string is shown exactly as received, with no formatting.
        if (holder.timeTxt != null && list.get(position).date!= null){
            holder.timeTxt.setText(list.get(position).date);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView messageTxt,fromTxt,timeTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            messageTxt = itemView.findViewById(R.id.messageTxt);
            fromTxt = itemView.findViewById(R.id.fromTxt);
            timeTxt = itemView.findViewById(R.id.timeTxt);
        }
    }
}
