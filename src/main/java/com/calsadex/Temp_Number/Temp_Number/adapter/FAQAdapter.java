/*
 * Shows FAQ entries as question rows whose answers expand and collapse with a button. Each bind
 * writes the question and answer, forces the row collapsed with the plus icon, and then installs a
 * click handler. That handler toggles the answer's visibility and swaps between the plus and minus
 * icons to match. The open state is kept only in the views, not in the list. A row therefore comes
 * back collapsed after it scrolls out of view and is rebound.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;

import java.util.ArrayList;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {
    public final ArrayList<FaqsResponse> list;
    public final Context context;

    public FAQAdapter(ArrayList<FaqsResponse> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null entry leaves the previous text in a recycled holder; the collapse below still
        // hides that row's answer.
        if (holder.questionTxt != null && list.get(position)!= null){
            holder.questionTxt.setText(list.get(position).question);
        }

        if (holder.answerTxt != null && list.get(position)!= null){
            holder.answerTxt.setText(list.get(position).answer);
        }

        // A recycled holder may still show another row's open state, so every bind starts collapsed.
        if (holder.answerTxt != null){
            holder.answerTxt.setVisibility(View.GONE);
        }
        // The icon reset goes with the collapse above so a reused row never shows a minus icon
        // beside a hidden answer.
        holder.expandBtn.setBackground(
                ResourcesCompat.getDrawable(
                        context.getResources(),
                        R.drawable.plus_icon,
                        context.getTheme()
                )
        );

        // The handler reads the current visibility from the view itself, so the view is the only
        // record of whether the row is open.
        holder.expandBtn.setOnClickListener(view -> {
            // Without an answer view the button does nothing, though expandBtn itself is used
            // unchecked and must exist in faq_item.
            if (holder.answerTxt != null){
                if (holder.answerTxt.getVisibility() == View.VISIBLE){
                    holder.answerTxt.setVisibility(View.GONE);
                    holder.expandBtn.setBackground(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.plus_icon,
                                    context.getTheme()
                            )
                    );
                } else {
                    // Opening shows the answer and switches to the minus icon; the branch above
                    // does the reverse.
                    holder.answerTxt.setVisibility(View.VISIBLE);
                    holder.expandBtn.setBackground(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.minus_icon,
                                    context.getTheme()
                            )
                    );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView questionTxt,answerTxt;
        /**
         * expandBtn is the one view bind uses without a null check, so faq_item must contain it.
         */
        public final Button expandBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questionTxt = itemView.findViewById(R.id.questionTxt);
            answerTxt = itemView.findViewById(R.id.answerTxt);
            expandBtn = itemView.findViewById(R.id.expandBtn);
        }
    }
}
