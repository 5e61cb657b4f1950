/*
 * Shows MessageResponse tickets as item_ticket cards in a RecyclerView. Each card shows a
 * shortened title and description, a formatted updated_at time and a colored status. A tap on a
 * card passes the ticket and its position to the TicketListener. ViewHolder looks up the child
 * views once per inflated row, and onBindViewHolder fills them on every bind.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.listener.TicketListener;
import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TicketHistoryAdapter extends RecyclerView.Adapter<TicketHistoryAdapter.ViewHolder> {

    public final List<MessageResponse> list;
    public Context context;
    public TicketListener listener;



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // When the title is null, setText is never called, so a recycled row keeps whatever title
        // it showed before.
        if (holder.titleTxt!=null) if (list.get(position).title!=null) {
            // Text of 25 or more characters is cut to its first 25 and gets "..." added, so a
            // 30-character title shows as 28 characters. A title of exactly 25 characters also
            // gets the suffix.
            if (list.get(position).title.length() >= 25)
                holder.titleTxt.setText(list.get(position).title.substring(0, 25)+"...");
            else
                holder.titleTxt.setText(list.get(position).title);
        }
        if (holder.descTxt!=null) if (list.get(position).description!=null) {
            if (list.get(position).description.length() >= 25)
                holder.descTxt.setText(list.get(position).description.substring(0, 25)+"...");
            else
                holder.descTxt.setText(list.get(position).description);
        }
        // When parsing fails parseDateToddMMyyyy returns null, and that null is passed straight to
        // setText.
        if (holder.timeTxt!=null) if (list.get(position).updated_at!=null) holder.timeTxt.setText(parseDateToddMMyyyy(list.get(position).updated_at));
        if (holder.statusTxt!=null) if (list.get(position).status!=null) {
            holder.statusTxt.setText(list.get(position).status);
            // The check ignores case, so "Open" and "OPEN" are also green; every other status uses
            // main_color.
            if (list.get(position).status.equalsIgnoreCase("open"))
                holder.statusTxt.setTextColor(context.getResources().getColor(R.color.green));
            else
                holder.statusTxt.setTextColor(context.getResources().getColor(R.color.main_color));
        }
        if (holder.cardView!=null) {
            holder.cardView.setOnClickListener(view -> {
                // The position is captured when the row is bound, and the list item is looked up
                // again when the card is tapped.
                listener.TicketListenerCallback(list.get(position),position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public static  class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleTxt, descTxt, timeTxt, statusTxt;
        public final CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleTxt = itemView.findViewById(R.id.titleTxt);
            descTxt  = itemView.findViewById(R.id.descTxt);
            timeTxt = itemView.findViewById(R.id.timeTxt);
            statusTxt = itemView.findViewById(R.id.statusTxt);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }

    /**
     * The list reference is stored, not copied, so later changes to the caller's list show up in
     * getItemCount and in binding.
     */
    public TicketHistoryAdapter(List<MessageResponse> list, TicketListener listener, Context context) {
        this.list = list;
        this.listener = listener;
        this.context = context;


    }

    /**
     * Input must match the pattern, with six fraction digits and a trailing Z read as UTC.
     * Output is weekday, day, month name and 12-hour time with AM/PM, and has no year. Returns
     * null when parsing fails.
     */
    public String parseDateToddMMyyyy(String time) {
        // 'Z' is a quoted literal, so the zone is taken from setTimeZone below, not parsed from
        // the string.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";
        String outputPattern = "EEE, dd MMMM h:mm a";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        // The output formatter has no zone set, so the UTC instant is shown in the device's
        // default time zone, with weekday and month names in the default locale.
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        String str = null;

        // SimpleDateFormat reads all six fraction digits as a millisecond count, so ".123456"
        // would add 123456 ms. The regex cuts it to ".123" first. A string without a matching
        // fraction passes through unchanged.
        try {
            // Keep only millisecond precision of the fraction.
            date = inputFormat.parse(time.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z"));
            // If parsing throws, this line is skipped and str stays null.
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
