/*
 * Turns a list of notification records into RecyclerView rows. Each row shows a title, a message
 * and a relative time. Its background depends on whether the notification has been read. A tap on
 * the row hands that row's record to the supplied NotificationListener. The adapter keeps the
 * caller's list reference rather than a copy, so the caller owns the data and must notify the
 * adapter after changing it.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.listener.NotificationListener;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder>{

    /**
     * Backing data for the rows; getItemCount returns its size and each bind indexes it by adapter
     * position.
     */
    public final ArrayList<NotificationResponse.Notifications>list;
    public final NotificationListener listener;
    /**
     * Used only to resolve the background drawables for the read and unread states.
     */
    public final Context context;

    public NotificationAdapter(ArrayList<NotificationResponse.Notifications> list, Context context,NotificationListener listener) {
        this.list = list;
        this.listener = listener;
        this.context =context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating with true
        // would add the view twice.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Text is set only when both the view and the value exist, so a null field leaves whatever
        // text the row view already holds.
        if (holder.titleTxt!=null&&list.get(position).title!=null){
            holder.titleTxt.setText(list.get(position).title);
        }

        if (holder.subTxt!=null&&list.get(position).message!=null){
            holder.subTxt.setText(list.get(position).message);
        }

        if (holder.timeTxt!=null&&list.get(position).time_ago!=null){
            holder.timeTxt.setText(list.get(position).time_ago);
        }

        // A read notification gets a plain white background; an unread one gets the gray rounded
        // background.
        if (list.get(position).is_read){
            holder.mainLayout.setBackground(AppCompatResources.getDrawable(context, R.color.white));
        }
        else {
            holder.mainLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.gray_round_background));
        }

        // The click passes the whole model object at this position, not just an id, so the
        // listener can read any field.
        holder.mainLayout.setOnClickListener(view -> {

            listener.callback(list.get(position));

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final LinearLayout mainLayout;
        public final TextView titleTxt;
        public final TextView subTxt;
        public final TextView timeTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder, and every bind reuses them.
            mainLayout = itemView.findViewById(R.id.mainLayout);
            titleTxt =itemView.findViewById(R.id.titleTxt);
            subTxt =itemView.findViewById(R.id.subTxt);
            timeTxt =itemView.findViewById(R.id.timeTxt);

        }
    }
}
