package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows chat messages. "user" messages use the sender layout and all others the receiver layout.
 * When a message contains a URL, the URL is shown as an image and the rest as text.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    // Normally we go through all these steps but RecycleView
    // make all easy for us if we use it
    // 1. Parameters - Data which we want to show
    // 2. Create a custom adapter
    // 3. Create a custom ViewHolder
    // 4. onCreateViewHolder - Here we tell him which xml file we are using
    // 5. onBindViewHolder - We bind our data from parameters
    // 6. getItemCount - How many items we have

    // Parameters we have MessageResponse.Message LIST & CONTEXT(context is important)
    public final List<MessageResponse.Message> list;
    public Context context;
    public int  ITEM_SEND =1;
    public int ITEM_RECEIVE =2;



    // Constructor is like a factory which brings parameters inside adapter
    public ChatAdapter(List<MessageResponse.Message> list, Context context) {
        this.list = list;
        this.context = context;
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_RECEIVE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receiver_chat_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sender_chat_item, parent, false);

        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.tvMsg  != null && list.get(position).content!=null) {
            // Same URL split as BotAdapter: the first match is loaded as an image and removed from
            // the text.
            if (list.get(position).content.contains("https://")) {
                List<String> urlList;
                urlList = extractUrls(list.get(position).content);
                String url = urlList.get(0);
                String replace = list.get(position).content.replace(url, "");
                holder.tvMsg.setText(replace);
                if (holder.imageViewMain!=null) {
                    Glide.with(context).load(url).into(holder.imageViewMain);
                    // Visibility is set in both branches because holders are recycled. A row that
                    // last showed an image must hide it for a text-only message.
                    holder.imageViewMain.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvMsg.setText(list.get(position).content);
                if (holder.imageViewMain!=null){
                    holder.imageViewMain.setVisibility(View.GONE);
                }

            }
        }

        if (holder.tvTime != null && list.get(position).timestamp != null) {

            holder.tvTime.setText(parseDateToddMMyyyy(list.get(position).timestamp));
        }
    }

    @Override
    public int getItemCount() {
        // How many items we have
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // sender_type must be non-null, and only an exact, case-sensitive "user" selects the
        // sender layout.
        if(list.get(position).sender_type.equals("user")){
            return ITEM_SEND;
        }else {
            return  ITEM_RECEIVE;
        }

    }


    /**
     * Despite the name, the output holds only the time of day. Input must match "yyyy-MM-dd
     * HH:mm:ss"; a time part of 14:30:00 becomes "2:30 PM", with the marker text taken from the
     * default locale. Both formats use the default time zone, so no shift happens between parsing
     * and printing. On an unparsable string the error is logged and null is returned, which
     * setText shows as empty.
     */
    public String parseDateToddMMyyyy(String time) {
        String outputPattern = "h:mm a";
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        @SuppressLint("SimpleDateFormat") DateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        @SuppressLint("SimpleDateFormat") DateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        String str = null;

        try {

            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same pattern as BotAdapter.extractUrls; change both together so the two chats split URLs
     * alike.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        String patternStr = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern pattern = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            result.add(input.substring(matcher.start(0), matcher.end(0)));
        }
        return result;
    }

    // Here we communicate with our XML with our code
    // Let's imagine I have 5 Items(data)
    // Everytime we get one of 5 items from data &
    // use it here and bind together with one of listItems we have
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView  tvMsg,tvTime;
        public final ImageView imageViewMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMsg = itemView.findViewById(R.id.tvMsg);
            tvTime = itemView.findViewById(R.id.tvTime);
            imageViewMain=itemView.findViewById(R.id.imageViewMain);



        }
    }
}
