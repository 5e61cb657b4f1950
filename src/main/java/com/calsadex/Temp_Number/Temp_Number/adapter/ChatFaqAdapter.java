package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.listener.ChatFqListener;
import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;

import java.util.List;

/**
 * Lists FAQ questions in a single row layout. Tapping one hands the whole FaqsResponse to
 * chatFqListener.
 */
public class ChatFaqAdapter extends RecyclerView.Adapter<ChatFaqAdapter.ViewHolder> {
    // Normally we go through all these steps but RecycleView
    // make all easy for us if we use it
    // 1. Parameters - Data which we want to show
    // 2. Create a custom adapter
    // 3. Create a custom ViewHolder
    // 4. onCreateViewHolder - Here we tell him which xml file we are using
    // 5. onBindViewHolder - We bind our data from parameters
    // 6. getItemCount - How many items we have

    // Parameters we have FaqsResponse LIST & CONTEXT(context is important)
    public final List<FaqsResponse> list;
    public Context context;
    public ChatFqListener chatFqListener;



    // Constructor is like a factory which brings parameters inside adapter
    public ChatFaqAdapter(List<FaqsResponse> list, Context context,ChatFqListener chatFqListener) {
        this.list = list;
        this.context = context;
        this.chatFqListener=chatFqListener;
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
            // There is only one view type, so viewType is ignored.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_faq_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The click listener is attached only when the question text is present, so rows without a
        // question are not tappable.
        if (holder.msgTxtView  != null && list.get(position).question!=null) {
            holder.msgTxtView.setText(list.get(position).question);
            holder.msgTxtView.setOnClickListener(view -> {
                // position is captured at bind time. If the list is reordered without a rebind,
                // the tap reports whatever item now sits at that index.
                chatFqListener.ChatFaqListenerCallback(list.get(position));
            });
        } else if (holder.msgTxtView != null) {
            holder.msgTxtView.setText(null);
            holder.msgTxtView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // How many items we have
        return list.size();
    }




    // Here we communicate with our XML with our code
    // Let's imagine I have 5 Items(data)
    // Everytime we get one of 5 items from data &
    // use it here and bind together with one of listItems we have
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView msgTxtView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            msgTxtView = itemView.findViewById(R.id.msgTxtView);

        }
    }
}
