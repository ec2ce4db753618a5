/*
 * Supplies square image cells for a list or grid of promoted apps, each loading that app's
 * app_icon with Picasso. Views are created once at 60dp and then reused when the widget passes
 * them back as convertView.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CrossPromotionImageAdapter_lyft extends BaseAdapter {

    private Context mContext_lyft;
    private final List<AppDetailItem_lyft> mItems_lyft;

    public CrossPromotionImageAdapter_lyft(Context c,List<AppDetailItem_lyft> items) {
        mContext_lyft = c;
        mItems_lyft = items;
    }

    @Override
    public int getCount() {
        return mItems_lyft.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems_lyft.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids do not tell items apart.
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            imageView = new ImageView(mContext_lyft);
            // Converts 60dp to pixels: at density 2.0 this is 120 px, and at 1.5 it is 90.
            int size = Math.round(60 * parent.getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(size,size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Padding is in raw pixels, not scaled by density.
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }

        // Picasso loads asynchronously, and reusing an ImageView for another row cancels its
        // earlier pending load, so a recycled cell ends with the new row's icon.
        Picasso.with(mContext_lyft).load(mItems_lyft.get(position).app_icon).into(imageView);
        return imageView;
    }

}
