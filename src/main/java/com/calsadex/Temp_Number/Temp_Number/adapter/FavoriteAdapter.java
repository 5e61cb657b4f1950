/*
 * Lists favorite numbers in number_item_view rows, opening a number's messages on tap and deleting
 * it after confirmation. A tap by a non-premium user goes to adsLoaderListener.FavAdsStarted with
 * the entry. A tap by a premium user goes straight to moveNext, which starts MessageActivity. The
 * delete button opens NumberDeleteDialogCompose with this adapter as its NumberDeleteListner. That
 * dialog's callback notifies the RefreshListener and asks DeleteFavoritePresenter to delete the
 * number using the stored token. The presenter's result returns through displayDeleteFavoriteData,
 * which notifies the listener again and shows a SuccessDialog when a response arrived.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.MessageActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.contractor.DeleteFavoritePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.NumberDeleteDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.SuccessDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.AdsLoaderListener;
import com.calsadex.Temp_Number.Temp_Number.listener.NumberDeleteListner;
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteDeleteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.presenter.DeleteFavoritePresenter;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> implements DeleteFavoritePresenterContractor.View, NumberDeleteListner {
    public final ArrayList<PurchasedNumbers> list;
    public final Context context;
    /**
     * Notified twice per delete: callBackData when the deletion is confirmed, then callback when
     * the presenter reports back.
     */
    public final RefreshListener listener;
    /**
     * Created with this adapter as its view, so the presenter's results arrive at
     * displayDeleteFavoriteData.
     */
    public final DeleteFavoritePresenter deleteFavoritePresenter;
    /**
     * Used to show both the delete confirmation and the success dialog.
     */
    public final FragmentManager fragmentManager;
    public final AdsLoaderListener adsLoaderListener;

    public FavoriteAdapter(ArrayList<PurchasedNumbers> list, Context context, RefreshListener listener,
                           FragmentManager fragmentManager, AdsLoaderListener adsLoaderListener){
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.deleteFavoritePresenter = new DeleteFavoritePresenter(this);
        this.fragmentManager = fragmentManager;
        this.adsLoaderListener = adsLoaderListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.numberTxt != null && list.get(position).phone_number != null){
            holder.numberTxt.setText(list.get(position).phone_number);
        }

        if (holder.flagImage != null  && list.get(position).country_Flag!= null){
            Glide.with(context).load(list.get(position).country_Flag).into(holder.flagImage);
        }

        holder.main_view.setOnClickListener(view -> {
            // MainActivity.isPremium is static and read at tap time, so a change in premium status
            // applies without rebinding.
            if (!MainActivity.isPremium) {
                // Receives the whole entry, not its position.
                adsLoaderListener.FavAdsStarted(list.get(position));
            }else {
                moveNext(position);
            }
        });

        holder.deleteBtn.setOnClickListener(view ->{
            // The phone number is captured when the button is pressed and handed back by the
            // dialog through callback(String).
            DialogFragment newFragment = new NumberDeleteDialogCompose(this,list.get(position).phone_number);
            newFragment.setCancelable(false);
            newFragment.show(fragmentManager, "message Dialog");
        });
    }

    /**
     * Reads the entry at position from the list when called; the "isFree" extra is always true
     * from this adapter, and "no" carries the phone number.
     */
    public final void moveNext(int position){
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("no", list.get(position).phone_number);
        intent.putExtra("isFree", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void displayDeleteFavoriteData(FavoriteDeleteResponse response, String phoneNumber) {
        // Runs before the null check, so the listener is notified even when no response came back.
        listener.callback();

        if (response!= null){
            // The dialog shows the server's message text with the fixed title "Success".
            DialogFragment newFragment = new SuccessDialog("Success", response.message);
            newFragment.setCancelable(false);
            newFragment.show(fragmentManager, "message Dialog");
        }
    }

    @Override
    public void callback(String phoneNumber) {
        // Sent before the delete request, with a freshly constructed empty NumberListResponse.
        listener.callBackData(new NumberListResponse());

        SharedPreferences sharedPreferences = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing token falls back to "", and the request is still sent with it.
        String token = sharedPreferences.getString("token", "");
        deleteFavoritePresenter.deleteFromFavorite(new FavoriteRequest(phoneNumber), token);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView numberTxt;
        public final ImageView deleteBtn;
        /**
         * Bound to the main_view id, which is the whole row's tap target.
         */
        public final ConstraintLayout main_view;
        public final ImageView flagImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            numberTxt = itemView.findViewById(R.id.numberTxt);
            main_view = itemView.findViewById(R.id.main_view);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            flagImage = itemView.findViewById(R.id.flagImage);
        }
    }
}
