/*
 * A single RecyclerView adapter serves three screens, chosen by the int value passed at
 * construction: 111 for RetroData rows, 222 for RetroData2 rows and 333 for RetroData3 rows. Each
 * constructor sets only the list for its own mode. onCreateViewHolder, onBindViewHolder,
 * getItemCount and the click handler all branch on value to pick the layout, the list and the
 * fields. One CustomViewHolder looks up the view ids of all three layouts. In mode 111 a click
 * starts SecondActivity with the country name, in mode 222 it starts ThirdActivity with the
 * number, time and flag image, and in mode 333 a click starts nothing.
 */
package com.calsadex.Temp_Number.Temp_Number;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData2;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData3;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Context context is used for getting context of our AppCompatActivity
    private Context context;
    Intent intent;
    // The first list is for first screen
    private List<RetroData> RD;
    // The second list is for second adapter
    private List<RetroData2> RD2;

    private List<RetroData3> RD3;

    /**
     * Only 111, 222 and 333 have a layout and a list; getItemCount returns 0 for any other value.
     */
    private int value;
    private int lastPosition;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    String book_id;
    String txt;


    // The first constructor is for first screen value of theme_one is 111
    public CustomAdapter(Context context, List<RetroData>RetroData,int value)
    {
        this.context=context;
        this.RD=RetroData;
        this.value=value;
    }

    // This constructor is for second screen value of theme_two is 222
    public CustomAdapter(SecondActivity context, List<RetroData2>RetroData2, int value)
    {
        this.context=context;
        this.RD2=RetroData2;
        this.value=value;
    }


    /**
     * Only RD3 is set here, so RD and RD2 stay null, and value must be 333 for the other methods
     * to read this list.
     */
    public CustomAdapter(ThirdActivity context, List<RetroData3>RetroData3, int value)
    {
        this.context=context;
        this.RD3=RetroData3;
        this.value=value;
    }







    /**
     * The layout is inflated without attaching it because RecyclerView attaches it later. viewType
     * is not read, so every row of one adapter uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // This is we holding the view of our viewholder
        View item=null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // It will return item layout depending upon nuber of data on value variable.
        if(value==111) {

            item = inflater.inflate(R.layout.custom_row, parent, false);
        }
        else if(value==222)
        {
            item = inflater.inflate(R.layout.custom_row_new, parent, false);
        }

        else if(value==333)
        {
            item = inflater.inflate(R.layout.custom_row_last, parent, false);
        }


        // It will holding the value of item layout that we are returning
        holder= new CustomViewHolder(item);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int position) {
        // The cast holds because onCreateViewHolder creates only CustomViewHolder instances.
        final CustomAdapter.CustomViewHolder holder = (CustomAdapter.CustomViewHolder) vholder;
        if(value==111){
            holder.txtTitle.setText(RD.get(position).getName());
            holder.descrplist.setText(RD.get(position).getFilmsid());
            Glide.with((context)).load(RD.get(position).getImage()).into(holder.coverImage);
            // The scale_up animation is set on every bind, so rows animate again each time they
            // are recycled into view.
            holder.Catagory_Activy.setAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
        }

        else if(value==222) {

            // A row whose number_time equals exactly "New" shows that label in an accent colour.
            // Any other text is still set but drawn transparent, so it takes up space without
            // being visible.
            if(RD2.get(position).getNumber_time().equals("New")){
                holder.times.setTextColor(Color.parseColor("#E91E63"));
                holder.times.setText(RD2.get(position).getNumber_time());
            }

            else {
                holder.times.setTextColor(Color.TRANSPARENT);
                holder.times.setText(RD2.get(position).getNumber_time());
            }



            holder.real_time.setText(RD2.get(position).getReal_time());
             holder.name.setText(RD2.get(position).getFilm_name());
            Glide.with(context)
                    .load(RD2.get(position).getFilm_image())

                    .into(holder.filmImage);


            holder.container.setAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
        }

        else if(value==333)
        {


            holder.nameLast.setText(RD3.get(position).getpukaid());
            holder.descLast.setText(RD3.get(position).getDescrp_film());
            holder.timeLast.setText(RD3.get(position).getTime());

            Glide.with(context).load(RD3.get(position).getFilm_image());
            // Linkify runs after the description text is set and turns web addresses, email
            // addresses and phone numbers in it into clickable spans.
            Linkify.addLinks(holder.descLast, Linkify.ALL);

        }
    }



    /**
     * Returns the size of the list that matches the mode. For example, a 222 adapter built with 15
     * numbers reports 15, and RD and RD3 are never read.
     */
    @Override
    public int getItemCount() {


        int returnValue=0;
        // value is for recyclerview that is printing
        if (value == 111)
        {
            returnValue=RD.size();
        }
        else if(value==222)
        {
            returnValue = RD2.size();
        }

        else if(value==333)
        {
            returnValue = RD3.size();
        }

        else {returnValue = 0;}

        return returnValue;
    }




    /**
     * The adapter itself does not read this field; onClick builds fresh Intents instead.
     */
    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }



    /**
     * Looks up the ids used by all three row layouts. findViewById returns null for any id that
     * the inflated layout lacks, so only the fields of the current mode can be used.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View mView;
        private ImageView filmImageLast;

        TextView txtTitle;
        TextView descrplist;
        private ImageView coverImage;
        TextView nameLast;
        TextView descLast;
        TextView timeLast;

        private ImageView filmImage;
        TextView name;
        TextView time;

        TextView times;
        TextView real_time;

        TextView puka;

        LinearLayout container;
        LinearLayout Catagory_Activy;



        CustomViewHolder(View convertView) {
            super(convertView);
            mView = convertView;
            txtTitle = convertView.findViewById(R.id.title);
            coverImage = convertView.findViewById(R.id.coverImage);
            descrplist = convertView.findViewById(R.id.descrp);
            name=convertView.findViewById(R.id.name);
            time=convertView.findViewById(R.id.time);
            filmImage=convertView.findViewById(R.id.filmImage);

            nameLast = convertView.findViewById(R.id.nameLast);
            descLast=convertView.findViewById(R.id.descLast);
            timeLast=convertView.findViewById(R.id.timeLast);
            times=convertView.findViewById(R.id.times);
            real_time=convertView.findViewById(R.id.real_time);

            puka=convertView.findViewById(R.id.puka);

            container = convertView.findViewById(R.id.container);
            Catagory_Activy=convertView.findViewById(R.id.Catagory_Activy);



            // The whole row is the click target, and onClick below handles the click.
            convertView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();


            // getAdapterPosition returns NO_POSITION while an item is being removed or a layout is
            // pending, so such a click is dropped instead of indexing the list with -1.
            if (position != RecyclerView.NO_POSITION) {
                if ( value == 111 ){

                    Intent intent = new Intent(context,SecondActivity.class);

                    // SecondActivity reads this key in onCreate to request that country's numbers.
                    intent.putExtra("Country_Name", RD.get(position).getName());

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity, since the first constructor accepts any Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
               else if ( value == 222 ){

                    Intent intent = new Intent(context,ThirdActivity.class);

                    intent.putExtra("ToNumber", RD2.get(position).getFilm_name());

                     intent.putExtra("time", RD2.get(position).getReal_time());
                      intent.putExtra("country_Flag", RD2.get(position).getFilm_image());

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }





        }


    }




}
