/*
 * Shows the user's purchased numbers with their expiry and status badges. In expire-soon mode,
 * every row shows the expiry badge and a tap opens a RenewDialog. Otherwise, active numbers open
 * MessageActivity and inactive ones show an ErrorDialog. The adapter is also the view for a
 * DeleteNumberPresenter: callback(numberId) reads the saved token and requests deletion, and
 * displayDeleteData then asks the RefreshListener to reload. As the RenewListener, callbackRenew
 * opens RenewActivity and callBackCancel opens the message screen.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.MessageActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RenewActivity;
import com.calsadex.Temp_Number.Temp_Number.contractor.DeleteNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.NumberDeleteDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.RenewDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.NumberDeleteListner;
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener;
import com.calsadex.Temp_Number.Temp_Number.listener.RenewListener;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.DeleteNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.presenter.DeleteNumberPresenter;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> implements DeleteNumberPresenterContractor.View, NumberDeleteListner, RenewListener {

    public final ArrayList<PurchasedNumbers> list;
    public final Context context;
    /**
     * Notified after a delete result arrives, so the owning screen can reload the list.
     */
    public final RefreshListener listener;
    public final DeleteNumberPresenter deleteNumberPresenter;
    public final FragmentManager fragmentManager;
    /**
     * When true, status is ignored for display and tap handling, and every row is treated as about
     * to expire.
     */
    public final boolean isExpireSoon;

    public ProductAdapter(ArrayList<PurchasedNumbers> list, Context context, RefreshListener listener, FragmentManager fragmentManager, boolean isExpireSoon) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        // The presenter is built with this adapter as its view, so delete results come back
        // through displayDeleteData.
        deleteNumberPresenter = new DeleteNumberPresenter(this);
        this.fragmentManager = fragmentManager;
        this.isExpireSoon = isExpireSoon;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.number_item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.numberTxt!=null&&list.get(position).phone_number!=null){
            holder.numberTxt.setText(list.get(position).phone_number);
        }

        if (holder.expireTxt!=null&&list.get(position).expire_date!=null){
            // The raw expire_date string is shown after the "Expire date: " prefix, without any
            // reformatting.
            holder.expireTxt.setText("Expire date: "+list.get(position).expire_date);
        }

        if (holder.deleteBtn!=null){
            holder.deleteBtn.setVisibility(View.GONE);
        }

        // Each row loads its own item's flag, unlike NumbersAdapter's shared flag.
        if (holder.flagImage!=null&&list.get(position).countryFlag!=null){

            Glide.with(context).load(list.get(position).countryFlag).into(holder.flagImage);

        }

        // Expire-soon mode keeps the expiry text visible and swaps the status icons for the expiry
        // badge.
        if (isExpireSoon){

            holder.activeIcon.setVisibility(View.GONE);
            holder.expireTxt.setVisibility(View.VISIBLE);
            holder.inactiveIcon.setVisibility(View.GONE);
            holder.expireIcon.setVisibility(View.VISIBLE);

        }
        else {

            // Status must be non-null here; only the exact lowercase "active" counts as active, so
            // "Active" falls into the inactive branch.
            if (list.get(position).status.equals("active")){
                holder.activeIcon.setVisibility(View.VISIBLE);
                holder.expireTxt.setVisibility(View.VISIBLE);
                holder.inactiveIcon.setVisibility(View.GONE);
                holder.expireIcon.setVisibility(View.GONE);
            }
            else {
                holder.activeIcon.setVisibility(View.GONE);
                holder.expireTxt.setVisibility(View.GONE);
                holder.expireIcon.setVisibility(View.GONE);
                holder.inactiveIcon.setVisibility(View.VISIBLE);
            }

        }

        holder.main_view.setOnClickListener(v -> {

            if (isExpireSoon){

                // The dialog reports back through callbackRenew or callBackCancel on this adapter.
                DialogFragment dialogFragment = new RenewDialog(list.get(position),ProductAdapter.this);

                dialogFragment.setCancelable(false);
                dialogFragment.show(fragmentManager, "message Dialog");

            }
            else {

                // An active number opens MessageActivity in paid mode with its phone number as
                // "no".
                if (list.get(position).status.equals("active")){
                    Intent intent=new Intent(context, MessageActivity.class);
                    intent.putExtra("no",list.get(position).phone_number);
                    intent.putExtra("isFree",false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else {

                    // An inactive number only gets an explanatory dialog, with no navigation.
                    DialogFragment dialogFragment=new ErrorDialog("Your phone number has expired. Unfortunately, this means you can no longer receive messages and can't directly renew your number. However, there may be a way to assist you. If you wish to explore possible renewal options, please reach out through our dedicated support ticket system.");

                    dialogFragment.setCancelable(false);
                    dialogFragment.show(fragmentManager,"message Dialog");

                }

            }



        });

        holder.deleteBtn.setOnClickListener(v -> {

           // The dialog receives this adapter as its NumberDeleteListner together with the phone
           // number, which later comes back as numberId in callback.
           DialogFragment dialogFragment=new NumberDeleteDialogCompose(ProductAdapter.this,list.get(position).phone_number);

           dialogFragment.setCancelable(false);
           dialogFragment.show(fragmentManager,"message Dialog");
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView numberTxt;
        public final ConstraintLayout main_view;
        public final ImageView deleteBtn,flagImage;
        public final Button inactiveIcon;
        public final Button activeIcon;
        public final LinearLayout expireIcon;
        public final TextView expireTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numberTxt=itemView.findViewById(R.id.numberTxt);
            main_view=itemView.findViewById(R.id.main_view);
            deleteBtn=itemView.findViewById(R.id.deleteBtn);
            flagImage=itemView.findViewById(R.id.flagImage);
            inactiveIcon=itemView.findViewById(R.id.inactiveIcon);
            activeIcon=itemView.findViewById(R.id.activeIcon);
            expireIcon=itemView.findViewById(R.id.expireIcon);
            expireTxt=itemView.findViewById(R.id.expireTxt);
        }
    }

    @Override
    public void callback(String numberId) {

        // The auth token comes from the shared preferences file named by
        // RegisterActivity.MyPREFERENCES. If no token is stored, the empty string is sent.
        SharedPreferences sharedpreferences = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);

        String token=sharedpreferences.getString("token","");

        deleteNumberPresenter.deleteNumber(new DeleteNumberRequest(numberId),token);

    }

    @Override
    public void displayDeleteData(CommonResponse data, String numberId) {

        // A null response triggers no refresh; any non-null response makes the owner reload,
        // whatever its contents.
        if (data!=null){

            listener.callback();

        }

    }

    @Override
    public void callbackRenew(PurchasedNumbers data) {

        // RenewActivity receives the order number separately and the full purchased-number record
        // as Gson JSON under "data".
        Intent intent=new Intent(context, RenewActivity.class);
        intent.putExtra("order_number",data.order_number);
        Gson gson = new Gson();
        String json = gson.toJson(data);
        intent.putExtra("data",json);
        context.startActivity(intent);

    }

    @Override
    public void callBackCancel(String no) {

        // Choosing not to renew still opens the number's messages in paid mode.
        Intent intent=new Intent(context, MessageActivity.class);
        intent.putExtra("no",no);
        intent.putExtra("isFree",false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
