/*
 * Lists countries from CountryListResponse entries in number_item_view rows and opens a numbers
 * screen when one is tapped. isFree picks the target: FreeNumberActivity for the free list,
 * NumbersActivity otherwise. Before launching, the click handler reads the saved "token" from the
 * RegisterActivity.MyPREFERENCES preferences. If the token is empty it shows LoginDialogCompose
 * instead of launching. On the free path that check applies only when the entry has
 * needs_registration set; on the paid path it applies to every entry. Both intents carry the
 * Country_Name and CountryFlag extras.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.FreeNumberActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.NumbersActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.model.CountryListResponse;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
    public final ArrayList<CountryListResponse> list;
    public final Context context;
    public final boolean isFree;

    public CountryAdapter(ArrayList<CountryListResponse> list, Context context, boolean isFree){
        this.list = list;
        this.context = context;
        this.isFree = isFree;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.nameTxt != null && list.get(position).Country_Name != null){
            holder.nameTxt.setText(list.get(position).Country_Name);
        }

        // The code label is only made visible when a code is present; rows without one keep the
        // layout's default visibility.
        if (holder.codeTxt != null && list.get(position).country_code != null){
            holder.codeTxt.setText(list.get(position).country_code);
            holder.codeTxt.setVisibility(View.VISIBLE);
        }

        if (holder.deleteBtn != null){
            // number_item_view is also inflated by FavoriteAdapter, which uses the delete button;
            // country rows hide it.
            holder.deleteBtn.setVisibility(View.GONE);
        }

        if (holder.flagImage != null  && list.get(position).images != null){
            Glide.with(context).load(list.get(position).images).into(holder.flagImage);
        }

        holder.itemView.setOnClickListener(view -> {
            // Preferences are read on each tap, not at bind time, so a login that happens after
            // the list was drawn takes effect on the next tap without rebinding.
            SharedPreferences sharedPreferences = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
            // A missing key falls back to "", so the single isEmpty check covers both no token and
            // an empty one.
            String token = sharedPreferences.getString("token", "");

            if (isFree) {
                // Example: needs_registration true with token "" shows the login dialog;
                // needs_registration false goes on to FreeNumberActivity even with no token.
                if (list.get(position).needs_registration && token.isEmpty()){
                    showMessage();
                    return;
                }

                Intent intent = new Intent(context, FreeNumberActivity.class);
                intent.putExtra("Country_Name",list.get(position).Country_Name);
                intent.putExtra("CountryFlag",list.get(position).images);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // Paid numbers require a token for every country, regardless of
                // needs_registration.
                if (token.isEmpty()){
                    showMessage();
                    return;
                }

                Intent intent = new Intent(context, NumbersActivity.class);
                intent.putExtra("Country_Name",list.get(position).Country_Name);
                intent.putExtra("CountryFlag",list.get(position).images);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Casts context to AppCompatActivity to reach its fragment manager, so this adapter must be
     * built with such an activity or a tap that needs login throws ClassCastException;
     * setCancelable(false) keeps back presses and outside touches from dismissing the dialog.
     */
    private void showMessage(){
        DialogFragment newFragment = new LoginDialogCompose();
        newFragment.setCancelable(false);
        newFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "Login Dialog");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView nameTxt,codeTxt;
        public final ImageView flagImage, deleteBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The layout's numberTxt view is reused to show the country name here.
            nameTxt = itemView.findViewById(R.id.numberTxt);
            flagImage = itemView.findViewById(R.id.flagImage);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            codeTxt = itemView.findViewById(R.id.codeTxt);
        }
    }
}
