/*
 * Supplies a ViewPager with one page per SliderItems entry, each showing an image, a title and a
 * description. The pager asks getCount for the page total and instantiateItem to build each page
 * from login_slider_item. Glide loads the item's id field into the image view. The page View
 * itself is returned as the page key, so isViewFromObject compares by identity, and destroyItem
 * removes that same view.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.model.SliderItems;

import java.util.ArrayList;
import java.util.Objects;

public class SliderPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<SliderItems> items;
    public LayoutInflater mLayoutInflater;

    public SliderPagerAdapter(Context context, ArrayList<SliderItems> items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched once here and reused for every page.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passing false keeps the view detached, so it is attached only once, by the addView call
        // below.
        View itemView = mLayoutInflater.inflate(R.layout.login_slider_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageViewMain);
        // A null item or a layout without imageViewMain leaves the page blank, but the page is
        // still added to the container.
        if(imageView != null && (items.get(position) != null)) {
            Glide.with(context)
                    .load(items.get(position).id)// loading drawable ->image(integer form)
                    .into(imageView);

            TextView textViewTitle = itemView.findViewById(R.id.titleText);
            textViewTitle.setText(items.get(position).title);

            TextView textViewDesc = itemView.findViewById(R.id.descText);
            textViewDesc.setText(items.get(position).description);
        }
        Objects.requireNonNull(container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((LinearLayout) view);
    }
}
