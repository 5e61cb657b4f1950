/*
 * Shows social links as rows with a name and an icon, and opens a row's link when it is tapped.
 * Each bind fills the text and loads image_url with Glide, then sets a click handler on the card.
 * The handler builds an ACTION_VIEW intent from the entry's link, so the system picks an app that
 * can handle that URI.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.model.SocialResponse;

import java.util.ArrayList;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {
    public final ArrayList<SocialResponse> list;
    public final Context context;

    public FollowAdapter(ArrayList<SocialResponse> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each field is written only when present, so a recycled row can keep an earlier entry's
        // name or icon.
        if (holder.textView != null && list.get(position).name != null){
            holder.textView.setText(list.get(position).name);
        }

        if (holder.iconImage != null  && list.get(position).image_url != null){
            Glide.with(context).load(list.get(position).image_url).into(holder.iconImage);
        }

        holder.cardView.setOnClickListener(view -> {
            // The link is parsed when tapped; if no installed app handles the resulting URI,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).link));
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView textView;
        public final ImageView iconImage;
        /**
         * A ConstraintLayout, despite the name, and the whole row's tap target.
         */
        public final ConstraintLayout cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.iconImage);
            textView = itemView.findViewById(R.id.textView);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
