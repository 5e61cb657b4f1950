/*
 * Supplies home screen items to a list or grid through ArrayAdapter, drawing each HomeItem as a
 * name, an icon and a colored strip in item_home. getView reuses convertView when one is given and
 * otherwise inflates a new one.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.model.HomeItem;

import java.util.List;

public class HomeAdapter extends ArrayAdapter<HomeItem> {
    public final Context context;

    public HomeAdapter(@NonNull Context context, List<HomeItem> itemList) {
        // The resource id 0 is never used, because getView inflates item_home itself instead of
        // relying on the superclass layout.
        super(context, 0, itemList);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Views are looked up again on every call, since no holder is stored on convertView.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home, parent, false);
        }
        HomeItem item = getItem(position);
        TextView nameTxt = convertView.findViewById(R.id.nameTxt);
        ImageView iconImage = convertView.findViewById(R.id.imageView);
        View newView = convertView.findViewById(R.id.newView);

        // item.color is a color resource id resolved through the context's resources.
        newView.setBackgroundColor(getContext().getResources().getColor(item.color));
        // Boxing item.image as an Integer makes Glide treat it as a drawable resource id, not a
        // path.
        Glide.with(context).load(Integer.valueOf(item.image)).into(iconImage);
        nameTxt.setText(item.name);

        return convertView;
    }
}
