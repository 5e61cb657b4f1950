/*
 * Shows purchased numbers in a pop-up list, labelled either by country name or by phone number,
 * and reports a tapped row through SelectBotListener.callbackSetCountryOrNumber.
 * onCreateViewHolder inflates item_country_pop, and ViewHolder looks up its views once.
 * onBindViewHolder then fills them from the list entry at the given position, branching on
 * isCountry. In country mode the callback receives the country name and null. In number mode it
 * receives the phone number and that entry's country name. The flag image is loaded with Glide in
 * both modes.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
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
import com.calsadex.Temp_Number.Temp_Number.listener.SelectBotListener;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;

import java.util.List;

public class ChatPopUpAdapter extends RecyclerView.Adapter<ChatPopUpAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied: getItemCount reports its size and every bind indexes into it,
     * so changes the caller makes to the list affect later binds.
     */
    public final List<PurchasedNumbers> list;
    public Context context;
    /**
     * Chosen once at construction, it decides which field labels each row and is passed back as
     * the callback's third argument so the listener can tell the two modes apart.
     */
    public boolean isCountry;
    public SelectBotListener selectBotListener;

    public ChatPopUpAdapter(List<PurchasedNumbers> list, Context context,
                            boolean isCountry, SelectBotListener selectBotListener){
        this.list = list;
        this.context = context;
        this.isCountry = isCountry;
        this.selectBotListener = selectBotListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (isCountry){

            // The else branch clears both the text and the click listener, so a recycled row
            // cannot keep an earlier country's label or tap action when this entry has no name.
            if (holder.numberTxt != null && list.get(position).country_name != null){
                holder.numberTxt.setText(list.get(position).country_name);
                // The lambda captures this bind's position and reads the entry when tapped, not
                // when bound.
                holder.mainView.setOnClickListener(view ->
                        selectBotListener.callbackSetCountryOrNumber(list.get(position).country_name,
                                null,isCountry));
            } else if (holder.numberTxt != null) {
                holder.numberTxt.setText(null);
                holder.mainView.setOnClickListener(null);
            }
        }else {
            if (holder.numberTxt != null && list.get(position).phone_number != null){
                holder.numberTxt.setText(list.get(position).phone_number);
                // Number mode sends both the number and its country, e.g. a number with its
                // country name, where country mode sends only the name.
                holder.mainView.setOnClickListener(view ->
                        selectBotListener.callbackSetCountryOrNumber(list.get(position).phone_number,
                                list.get(position).country_name,isCountry));
            }

            // The active label is made visible in number mode only.
            if (holder.activeTxt != null){
                holder.activeTxt.setVisibility(View.VISIBLE);
            }

            if (holder.expireTxt != null && list.get(position).expire_date != null){
                holder.expireTxt.setVisibility(View.VISIBLE);
                // Text is built by concatenation, so a stored date D shows as "Expire date: D".
                holder.expireTxt.setText("Expire date: "+list.get(position).expire_date);
            } else if (holder.expireTxt != null) {
                holder.expireTxt.setText(null);
            }
        }

        // countryFlag is handed to Glide as stored.
        if (holder.flagImage != null){
            Glide.with(context).load(list.get(position).countryFlag).into(holder.flagImage);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * findViewById returns null when the inflated layout lacks an id, which is why most bind steps
     * check these fields first.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView expireTxt,activeTxt,numberTxt;
        public final ImageView flagImage;
        public final ConstraintLayout mainView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            expireTxt = itemView.findViewById(R.id.expireTxt);
            activeTxt = itemView.findViewById(R.id.activeTxt);
            numberTxt = itemView.findViewById(R.id.numberTxt);
            flagImage = itemView.findViewById(R.id.flagImage);
            mainView = itemView.findViewById(R.id.mainView);

        }
    }
}
