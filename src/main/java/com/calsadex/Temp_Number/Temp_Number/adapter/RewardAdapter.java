/*
 * Renders referral entries as rows with the referrer's name, a relative time and a status. A
 * status of "accepted", in any letter case, shows a dedicated accepted label instead of the raw
 * status text. Any other status is written into the status text view. The adapter displays the
 * caller's list as given and has no click handling.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralDataResponse;

import java.util.ArrayList;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder>{
    
    /**
     * Backing data for the rows; getItemCount returns its size.
     */
    public final ArrayList<ReferralDataResponse.ReferralData.ReferralArray>list;

    public RewardAdapter(ArrayList<ReferralDataResponse.ReferralData.ReferralArray> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder.nameTxt!=null&&list.get(position).referrer_name!=null){
            holder.nameTxt.setText(list.get(position).referrer_name);
        }

        if (holder.timeTxt!=null&&list.get(position).time_ago!=null){
            holder.timeTxt.setText(list.get(position).time_ago);
        }

        // Status handling runs only if both status views exist and the status is non-null;
        // otherwise both views keep their previous visibility.
        if (holder.statusTxt!=null&&holder.acceptedTxt!=null&&list.get(position).status!=null){

            // Any casing such as "Accepted" or "ACCEPTED" matches. Other values, for example
            // "pending", are shown verbatim in statusTxt.
            if (list.get(position).status.equalsIgnoreCase("accepted")){
                holder.acceptedTxt.setVisibility(View.VISIBLE);
                holder.statusTxt.setVisibility(View.GONE);
            }
            else {
                holder.statusTxt.setVisibility(View.VISIBLE);
                holder.acceptedTxt.setVisibility(View.GONE);
                holder.statusTxt.setText(list.get(position).status);
            }

        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView nameTxt;
        public final TextView timeTxt;
        public final TextView statusTxt;
        public final TextView acceptedTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameTxt=itemView.findViewById(R.id.nameTxt);
            timeTxt=itemView.findViewById(R.id.timeTxt);
            statusTxt=itemView.findViewById(R.id.statusTxt);
            acceptedTxt=itemView.findViewById(R.id.acceptedTxt);

        }
    }
}
