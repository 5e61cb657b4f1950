/*
 * Lists available phone numbers as rows showing the number, a flag, a price label and badges, plus
 * supported-service icons when type is "social". The isFree flag splits two flows. A tap on a free
 * number opens MessageActivity directly, unless the user is not premium and the item is a new
 * release; then the item goes to the AdsLoaderListener instead. A tap on a paid number shows a
 * NoteDialog with this adapter as its RefreshListener. Its callBackData then opens PaymentActivity
 * with the item serialized as JSON.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.MessageActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.PaymentActivity;
import com.calsadex.Temp_Number.Temp_Number.dialog.NoteDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.AdsLoaderListener;
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;

import java.util.ArrayList;

public class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.ViewHolder> implements RefreshListener {

    public final ArrayList<NumberListResponse> list;
    public final Context context;
    /**
     * Selects the free or paid branch in both binding and click handling.
     */
    public final boolean isFree;
    /**
     * Flag image source used for every row, or the marker "setDefault", which makes each row load
     * its own item's flag instead.
     */
    public final String CountryFlag;
    /**
     * Compared in the switch in onBindViewHolder; "special" and "social" are handled, and any
     * other value adds no badge. It must be non-null, because switching on a null String throws.
     */
    public final String type;
    public final FragmentManager fragmentManager;
    public final AdsLoaderListener listener;

    public NumbersAdapter(ArrayList<NumberListResponse> list, Context context, boolean isFree, String countryFlag, String type, FragmentManager fragmentManager, AdsLoaderListener listener) {
        this.list = list;
        this.context = context;
        this.isFree = isFree;
        CountryFlag = countryFlag;
        this.type = type;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // When an item has both ToNumber and number, the second assignment wins. For example,
        // ToNumber "A" with number "B" displays "B".
        if (holder.numberTxt != null && list.get(position).ToNumber != null) {
            holder.numberTxt.setText(list.get(position).ToNumber);
        }

        if (holder.numberTxt != null && list.get(position).number != null) {
            holder.numberTxt.setText(list.get(position).number);
        }

        // The delete button is never shown in this list.
        if (holder.deleteBtn != null) {
            holder.deleteBtn.setVisibility(View.GONE);
        }

        if (holder.flagImage != null && CountryFlag != null) {

            String img = CountryFlag;

            // With CountryFlag "setDefault", img becomes the item's own flag field; otherwise
            // every row loads the same CountryFlag.
            if (CountryFlag.equals("setDefault")) {
                img = list.get(position).flag;
            }

            Glide.with(context).load(img).into(holder.flagImage);

        }

        switch (type) {
            case "special":
                holder.specialIcon.setVisibility(View.VISIBLE);
                break;

            case "social":
                // Shows only the service icons named in the item's Social_media_support string;
                // see checkSocial.
                checkSocial(list.get(position).Social_media_support, holder.fbIcon, holder.whatsappIcon, holder.telegramIcon, holder.imoIcon, holder.gmailIcon, holder.youtubeIocn, holder.googleIcon, holder.aiIcon);
                break;
        }

        // Paid rows show a price label and a renew badge; free rows skip this block entirely.
        if (!isFree) {
            if (holder.codeTxt != null && list.get(position).price != null) {

                // Renewable items are priced per month, others per validity period. For example,
                // price "4.99" gives "$4.99/monthly" when renewable, and "$4.99/30 days" when not
                // renewable with Validity_dates 30.
                if (list.get(position).Renewable) {
                    holder.codeTxt.setText("$" + list.get(position).price + "/monthly");
                } else {
                    holder.codeTxt.setText("$" + list.get(position).price + "/" + list.get(position).Validity_dates + " days");
                }
                holder.codeTxt.setVisibility(View.VISIBLE);
            } else if (holder.codeTxt != null) {
                holder.codeTxt.setVisibility(View.GONE);
            }

            // The renew badge is shown only for non-renewable items.
            if (list.get(position).Renewable) {
                holder.renewIcon.setVisibility(View.GONE);
            } else {
                holder.renewIcon.setVisibility(View.VISIBLE);
            }
        }
        if (holder.newIcon != null && list.get(position).releaseTime != null) {
            // An exact, case-sensitive match on "New" is required for the badge, whereas
            // isNewRelease ignores case.
            if (list.get(position).releaseTime.equals("New")) {
                holder.newIcon.setVisibility(View.VISIBLE);
            } else {
                holder.newIcon.setVisibility(View.GONE);
            }
        }

        // The time text appears only for free items whose Newly_relase is set and is not "Hot";
        // all other rows hide it.
        if (isFree && list.get(position).Newly_relase != null && !list.get(position).Newly_relase.equals("Hot")) {

            holder.timeTxt.setVisibility(View.VISIBLE);
            holder.timeTxt.setText(list.get(position).time);

        } else {

            holder.timeTxt.setVisibility(View.GONE);

        }

        holder.main_view.setOnClickListener(v -> {

            // Premium users and non-new items go straight to MessageActivity. Only a non-premium
            // user tapping a new release is routed through the ads listener with the item.
            if (isFree) {

                if (!MainActivity.isPremium) {

                    if (isNewRelease(list.get(position))) {

                        listener.AdsStarted(list.get(position));

                    } else {
                        moveNext(position);
                    }

                } else {

                    moveNext(position);
                }

            } else {

                // The dialog gets this adapter as its listener along with the tapped item, so
                // confirming it leads back into callBackData here. setCancelable(false) keeps the
                // user from dismissing it by back press or an outside tap.
                DialogFragment dialogFragment = new NoteDialog("SMS Delivery Notice", "Our service supports unlimited SMS but we only guarantee the delivery of local SMS. We cannot assure the same for messages sent through third-party apps or websites, or for international messages as we do not have control over all platforms. Our guarantee applies strictly to local SMS.", NumbersAdapter.this, list.get(position));

                dialogFragment.setCancelable(false);
                dialogFragment.show(fragmentManager, "message Dialog");

            }

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView numberTxt;
        public final ConstraintLayout main_view;
        public final ImageView deleteBtn, flagImage;
        public final LinearLayout imoIcon;
        public final CardView gmailIcon;
        public final CardView youtubeIocn;
        public final CardView googleIcon;
        public final AppCompatButton newIcon;
        public final TextView codeTxt;
        public final AppCompatButton specialIcon;
        public final LinearLayout fbIcon;
        public final LinearLayout whatsappIcon;
        public final LinearLayout telegramIcon;
        public final TextView timeTxt;
        public final CardView aiIcon;
        public final AppCompatButton renewIcon;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numberTxt = itemView.findViewById(R.id.numberTxt);
            main_view = itemView.findViewById(R.id.main_view);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            flagImage = itemView.findViewById(R.id.flagImage);
            imoIcon = itemView.findViewById(R.id.imoIcon);
            gmailIcon = itemView.findViewById(R.id.gmailIcon);
            youtubeIocn = itemView.findViewById(R.id.youtubeIocn);
            googleIcon = itemView.findViewById(R.id.googleIcon);
            newIcon = itemView.findViewById(R.id.newIcon);
            codeTxt = itemView.findViewById(R.id.codeTxt);
            specialIcon = itemView.findViewById(R.id.specialIcon);
            fbIcon = itemView.findViewById(R.id.fbIcon);
            whatsappIcon = itemView.findViewById(R.id.whatsappIcon);
            telegramIcon = itemView.findViewById(R.id.telegramIcon);
            timeTxt = itemView.findViewById(R.id.timeTxt);
            aiIcon = itemView.findViewById(R.id.aiIcon);
            renewIcon = itemView.findViewById(R.id.renewIcon);

        }
    }

    /**
     * Matches each service keyword as a case-insensitive substring of socialMediaSupport, which
     * must be non-null. Each icon is set visible or gone independently. For example, "WhatsApp,
     * Telegram" shows the whatsapp and telegram icons and hides the other six. The ai icon is
     * keyed on "openai".
     */
    public final void checkSocial(String socialMediaSupport, LinearLayout fbIcon, LinearLayout whatsappIcon, LinearLayout telegramIcon, LinearLayout imoIcon, CardView gmailIcon, CardView youtubeIocn, CardView googleIcon, CardView aiIcon) {

        if (socialMediaSupport.toLowerCase().contains("facebook")) {
            fbIcon.setVisibility(View.VISIBLE);
        } else {
            fbIcon.setVisibility(View.GONE);
        }

        if (socialMediaSupport.toLowerCase().contains("whatsapp")) {
            whatsappIcon.setVisibility(View.VISIBLE);
        } else {
            whatsappIcon.setVisibility(View.GONE);
        }

        if (socialMediaSupport.toLowerCase().contains("telegram")) {
            telegramIcon.setVisibility(View.VISIBLE);
        } else {
            telegramIcon.setVisibility(View.GONE);
        }

        if (socialMediaSupport.toLowerCase().contains("imo")) {
            imoIcon.setVisibility(View.VISIBLE);
        } else {
            imoIcon.setVisibility(View.GONE);
        }

        if (socialMediaSupport.toLowerCase().contains("gmail")) {
            gmailIcon.setVisibility(View.VISIBLE);
        } else {
            gmailIcon.setVisibility(View.GONE);
        }

        if (socialMediaSupport.toLowerCase().contains("google")) {
            googleIcon.setVisibility(View.VISIBLE);
        } else {
            googleIcon.setVisibility(View.GONE);
        }

        if (socialMediaSupport.toLowerCase().contains("youtube")) {
            youtubeIocn.setVisibility(View.VISIBLE);
        } else {
            youtubeIocn.setVisibility(View.GONE);
        }

        if (socialMediaSupport.toLowerCase().contains("openai")) {
            aiIcon.setVisibility(View.VISIBLE);
        } else {
            aiIcon.setVisibility(View.GONE);
        }

    }


    /**
     * Opens the message screen for this number in free mode, passing ToNumber as "no".
     * FLAG_ACTIVITY_NEW_TASK is set because the stored context is not guaranteed to be an
     * Activity.
     */
    private void moveNext(int position) {

        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("no", list.get(position).ToNumber);
        intent.putExtra("isFree", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Returns true if either release field equals "New" ignoring case; a null item or two
     * non-matching fields give false.
     */
    private boolean isNewRelease(NumberListResponse item) {
        if (item == null) return false;

        // 1) Field 'releaseTime' equals "New" (case-insensitive)
        if (item.releaseTime != null && item.releaseTime.equalsIgnoreCase("New")) {
            return true;
        }

        // 2) Field 'Newly_relase' equals "New" (case-insensitive)
        if (item.Newly_relase != null && item.Newly_relase.equalsIgnoreCase("New")) {
            return true;
        }

        return false;
    }

    // Opens PaymentActivity for the chosen number
    @Override
    public void callBackData(NumberListResponse numbers) {
        // Passes the whole item as Gson JSON under "data", its id separately, and the adapter-wide
        // CountryFlag as "image"; in "setDefault" mode that is the marker string rather than the
        // item's own flag.
        Intent intent = new Intent(context, PaymentActivity.class);
        Gson gson = new Gson();
        String json = gson.toJson(numbers);
        intent.putExtra("data", json);
        intent.putExtra("id",numbers.id);
        intent.putExtra("image", CountryFlag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void callback() {
    }

}
