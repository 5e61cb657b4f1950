/*
 * Renders a chatbot conversation from a list of SuggestionResponse rows, choosing a sender or
 * receiver layout for each row by its question_id. A row can show a welcome line, a question whose
 * first URL is cut out of the text and loaded as an image with Glide, and a nested list of answer
 * choices whose clicks go to the shared SelectBotListener. Only the last row in the list is typed
 * out with TypeWriterView animation, and only when its question_id is not "43577879"; every other
 * row shows its text at once. extractUrls finds the image URL for both paths.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nitish.typewriterview.TypeWriterView;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.listener.SelectBotListener;
import com.calsadex.Temp_Number.Temp_Number.model.SuggestionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BotAdapter extends RecyclerView.Adapter<BotAdapter.ViewHolder> {
    // Normally we go through all these steps but RecycleView
    // make all easy for us if we use it
    // 1. Parameters - Data which we want to show
    // 2. Create a custom adapter
    // 3. Create a custom ViewHolder
    // 4. onCreateViewHolder - Here we tell him which xml file we are using
    // 5. onBindViewHolder - We bind our data from parameters
    // 6. getItemCount - How many items we have

    // Parameters we have SuggestionResponse LIST & CONTEXT(context is important)
    public final List<SuggestionResponse> list;
    /**
     * Used for Glide requests and for the nested answer adapters and layout managers.
     */
    public Context context;
    /**
     * Type codes returned by getItemViewType and read back in onCreateViewHolder; only the value 2
     * gets the receiver layout.
     */
    public int  ITEM_SEND =1;
    public int ITEM_RECEIVE =2;
    /**
     * Passed to every nested BotHorizontalAdapter, whose answer rows call callbackBot with the
     * answer's next_question_id and text.
     */
    public SelectBotListener selectBotListener;


    // Constructor is like a factory which brings parameters inside adapter
    public BotAdapter(List<SuggestionResponse> list, Context context,SelectBotListener selectBotListener) {
        this.list = list;
        this.context = context;
        this.selectBotListener=selectBotListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than ITEM_RECEIVE, including ITEM_SEND, inflates the sender layout,
        // so the two layouts can hold different subsets of the ViewHolder's views.
        if (viewType == ITEM_RECEIVE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bot_receiver_view, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bot_sender_view, parent, false);

        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so visibility set by an earlier bind and any pending Glide load
        // into the image view are reset first; without the clear, an old image could land in a
        // reused row.
        if (holder.answerRecycleView != null) {
            holder.answerRecycleView.setVisibility(View.VISIBLE);
        }
        if (holder.welcomeNewChat != null) {
            holder.welcomeNewChat.setVisibility(View.VISIBLE);
        }
        if (holder.bot_imageView != null) {
            Glide.with(context).clear(holder.bot_imageView);
        }


        // This branch needs both texts; a row missing either one goes to the lower branch, which
        // can hide the welcome views.
        if (list.get(position).welcome_msg != null && list.get(position).question!=null) {
            // Only the newest row animates. For a list of 3 rows, position 2 types its text while
            // positions 0 and 1 are set directly, so rebinding older rows does not replay the
            // typing.
            if (list.size() - 1 == position) {
                // Answers and the new-chat view are hidden first and shown only once the question
                // starts typing (or at once when not animated), so choices never appear before the bot text.
                holder.answerRecycleView.setVisibility(View.GONE);
                holder.welcomeNewChat.setVisibility(View.GONE);
                // Rows with this question_id never animate and take the direct setText path in the
                // else branch.
                if(!list.get(position).question_id.equals("43577879")) {
                    if (list.get(position).welcome_msg != null) {
                        holder.welcomeMsgTxt.animateText(list.get(position).welcome_msg);
                        holder.welcomeMsgTxt.setVisibility(View.VISIBLE);
                        holder.topChatView.setVisibility(View.VISIBLE);
                    }
                    // The question is typed only after the welcome text's animation listener
                    // fires, so the two lines do not type at the same time; the answers and the
                    // new-chat view become visible in the same callback.
                    holder.welcomeMsgTxt.setOnAnimationChangeListener(() -> {
                        if (holder.msgTxtView != null && list.get(position).question != null) {
                            if (list.get(position).question.contains("https://")) {
                                List<String> urlList;
                                urlList = extractUrls(list.get(position).question);
                                String url = urlList.get(0);
                                String replace = list.get(position).question.replace(url, "");
                                holder.msgTxtView.animateText(replace);
                                if (holder.bot_imageView != null) {
                                    Glide.with(context).load(url).into(holder.bot_imageView);

                                }
                            } else {
                                holder.msgTxtView.animateText(list.get(position).question);

                            }
                            holder.answerRecycleView.setVisibility(View.VISIBLE);
                            holder.welcomeNewChat.setVisibility(View.VISIBLE);
                        }
                    });
                }else {
                    // These rows show everything at once, and their answers are visible
                    // immediately because no animation gates them.
                    holder.answerRecycleView.setVisibility(View.VISIBLE);
                    holder.welcomeNewChat.setVisibility(View.VISIBLE);
                    if (holder.welcomeMsgTxt != null && list.get(position).welcome_msg != null) {
                        holder.welcomeMsgTxt.setText(list.get(position).welcome_msg);
                        holder.welcomeMsgTxt.setVisibility(View.VISIBLE);
                        holder.topChatView.setVisibility(View.VISIBLE);

                    }
                    if (holder.msgTxtView != null && list.get(position).question != null) {
                        if (list.get(position).question.contains("https://")) {
                            List<String> urlList;
                            urlList = extractUrls(list.get(position).question);
                            String url = urlList.get(0);
                            String replace = list.get(position).question.replace(url, "");
                            holder.msgTxtView.setText(replace);
                            if (holder.bot_imageView != null) {
                                Glide.with(context).load(url).into(holder.bot_imageView);

                            }
                        } else {
                            holder.msgTxtView.setText(list.get(position).question);

                        }
                    }
                }
            } else {
                // Earlier rows are bound statically, with the same URL split as the animated path.
                if (holder.welcomeMsgTxt != null && list.get(position).welcome_msg != null) {
                    holder.welcomeMsgTxt.setText(list.get(position).welcome_msg);
                    holder.welcomeMsgTxt.setVisibility(View.VISIBLE);
                    holder.topChatView.setVisibility(View.VISIBLE);

                }
                if (holder.msgTxtView != null && list.get(position).question != null) {
                    if (list.get(position).question.contains("https://")) {
                        List<String> urlList;
                        urlList = extractUrls(list.get(position).question);
                        String url = urlList.get(0);
                        String replace = list.get(position).question.replace(url, "");
                        holder.msgTxtView.setText(replace);
                        if (holder.bot_imageView != null) {
                            Glide.with(context).load(url).into(holder.bot_imageView);

                        }
                    } else {
                        holder.msgTxtView.setText(list.get(position).question);

                    }
                }
            }
        } else {
            // Reached when welcome_msg or question is null. The welcome line is shown if present;
            // otherwise it is hidden together with topChatView, so a recycled holder does not keep
            // an old welcome line.
            if (holder.welcomeMsgTxt != null && list.get(position).welcome_msg != null) {
                if(!list.get(position).question_id.equals("43577879")) {
                    if (list.size() - 1 == position) {
                        holder.welcomeMsgTxt.animateText(list.get(position).welcome_msg);
                    } else {
                        holder.welcomeMsgTxt.setText(list.get(position).welcome_msg);
                    }
                }else {
                    holder.welcomeMsgTxt.setText(list.get(position).welcome_msg);
                }
                holder.welcomeMsgTxt.setVisibility(View.VISIBLE);
                holder.topChatView.setVisibility(View.VISIBLE);
            } else if (holder.welcomeMsgTxt != null) {
                holder.welcomeMsgTxt.setVisibility(View.GONE);
                if (holder.topChatView != null) {
                    holder.topChatView.setVisibility(View.GONE);
                }
            }
            // At most one of the two texts exists in this branch, so the question can animate
            // directly without waiting on the welcome listener.
            if (holder.msgTxtView != null && list.get(position).question != null) {
                if (list.get(position).question.contains("https://")) {
                    List<String> urlList;
                    urlList = extractUrls(list.get(position).question);
                    String url = urlList.get(0);
                    if(!list.get(position).question_id.equals("43577879")) {
                        if (list.size() - 1 == position) {
                            holder.msgTxtView.animateText(list.get(position).question.replace(url, ""));
                        } else {
                            holder.msgTxtView.setText(list.get(position).question.replace(url, ""));

                        }
                    }else {
                        holder.msgTxtView.setText(list.get(position).question.replace(url, ""));
                    }
                    if (holder.bot_imageView != null) {
                        Glide.with(context).load(url).into(holder.bot_imageView);

                    }
                }else {
                    if(!list.get(position).question_id.equals("43577879")) {
                        if (list.size() - 1 == position) {
                            holder.msgTxtView.animateText(list.get(position).question);
                        }else {
                            holder.msgTxtView.setText(list.get(position).question);
                        }
                    }else {
                        holder.msgTxtView.setText(list.get(position).question);
                    }
                }
            }
        }



        // Answer Recycleview
        if (list.get(position).answers != null && holder.answerRecycleView!=null) {
            BotHorizontalAdapter botHorizontalAdapter = new BotHorizontalAdapter(context, list.get(position).answers,selectBotListener);
            holder.answerRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            holder.answerRecycleView.setAdapter(botHorizontalAdapter);
            holder.answerRecycleView.hasFixedSize();
            holder.answerRecycleView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Scans the whole input and returns every match in order, or an empty list when there is none.
     * Matching ignores case, and a scheme may be followed by forward slashes or backslashes.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        String patternStr = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern pattern = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            result.add(input.substring(matcher.start(0), matcher.end(0)));
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // How many items we have
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares by string equality, so only an exact match gets ITEM_SEND and every other id
        // gets ITEM_RECEIVE.
        if(list.get(position).question_id.equals("43577879")){
            return ITEM_SEND;
        }else {
            return  ITEM_RECEIVE;
        }
    }

    // Here we communicate with our XML with our code
    // Let's imagine I have 5 Items(data)
    // Everytime we get one of 5 items from data &
    // use it here and bind together with one of listItems we have
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up by id in whichever layout was inflated. A view absent from that
         * layout stays null, which is why binding checks most of these before use.
         */
        public final TypeWriterView msgTxtView,welcomeMsgTxt;
        public final RecyclerView answerRecycleView;
        public final ImageView bot_imageView;
        public final LinearLayout topChatView,welcomeNewChat;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            msgTxtView = itemView.findViewById(R.id.msgTxtView);
            welcomeMsgTxt = itemView.findViewById(R.id.welcomeMsgTxt);
            answerRecycleView = itemView.findViewById(R.id.answerRecycleView);
            bot_imageView = itemView.findViewById(R.id.bot_imageView);
            topChatView = itemView.findViewById(R.id.topChatView);
            welcomeNewChat = itemView.findViewById(R.id.welcomeNewChat);
        }
    }
}
