/*
 * Binds coupon rows from a database Cursor into a RecyclerView, one row per item showing title,
 * uses and two short description lines. The cursor is supplied at construction and replaced
 * through swapCursor, which redraws the whole list. Each ViewHolder keeps the current cursor so a
 * tap can move to its row, read the _id and open DetailActivity with it. It then asks MainActivity
 * to show an interstitial when the adapter's context is that activity.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftadapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftui.DetailActivity;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftui.MainActivity;

public class CouponsAdapter_lyft extends RecyclerView.Adapter<CouponsAdapter_lyft.ViewHolder> {
    /**
     * Intent extra key that carries the tapped row's _id to DetailActivity.
     */
    private static final String COUPON_ID_LYFT = "coupon_id";

    private LayoutInflater mLayoutInflater_lyft;
    private Context mContext_lyft;
    private Cursor mCursor_lyft;

    public CouponsAdapter_lyft(Context context, Cursor cursor) {
        mLayoutInflater_lyft = LayoutInflater.from(context);
        this.mContext_lyft = context;
        this.mCursor_lyft = cursor;
    }

    /**
     * Returns the previous cursor for the caller to handle, or null with no redraw when c is the
     * one already held.
     */
    public Cursor swapCursor(Cursor c) {
        // check if this cursor is the same as the previous cursor (mCursor)
        if (mCursor_lyft == c) {
            return null; // bc nothing has changed
        }

        Cursor temp = mCursor_lyft;
        this.mCursor_lyft = c; // new cursor value assigned

        //update the list, which a null cursor empties
        this.notifyDataSetChanged();
        return temp;
    }

        @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the list item layout and set root and attachment
        View view = mLayoutInflater_lyft
                .inflate(R.layout.coupons_rv_item_lyft, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The shared cursor is positioned on this row before reading, and it must contain the
        // columns title, uses, line0 and line1.
        mCursor_lyft.moveToPosition(position);
        holder.setContextAndCursor(mContext_lyft, mCursor_lyft);
        holder.description.setText(mCursor_lyft.getString(mCursor_lyft.getColumnIndex("title")));
        holder.uses.setText(mCursor_lyft.getString(mCursor_lyft.getColumnIndex("uses")));
        holder.shortDescLine0.setText(mCursor_lyft.getString(mCursor_lyft.getColumnIndex("line0")));
        holder.shortDescLine1.setText(mCursor_lyft.getString(mCursor_lyft.getColumnIndex("line1")));

    }

    @Override
    public int getItemCount() {
        // watch for null, for the first value may have not been added yet
        return (mCursor_lyft == null) ? 0 : mCursor_lyft.getCount();
    }

    /**
     * Cache of the children views for a list item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView description;
        private final TextView shortDescLine0;
        private final TextView shortDescLine1;
        private final TextView uses;
        /**
         * Set on every bind to the adapter's current cursor, so after swapCursor a holder uses the
         * new cursor only once it is rebound.
         */
        Cursor cursor;
        Context context;

        private ViewHolder setContextAndCursor(Context context, Cursor cursor) {
            this.cursor = cursor;
            this.context = context;
            return this;
        }

        ViewHolder(final View itemView) {
            super(itemView);

            description = (TextView) itemView.findViewById(R.id.description_lyft);
            uses = (TextView) itemView.findViewById(R.id.uses);
            shortDescLine0 = (TextView) itemView.findViewById(R.id.shortDescLine0_lyft);
            shortDescLine1 = (TextView) itemView.findViewById(R.id.shortDescLine1);

            // detect a click on any place on each list item, and open the coupon's detail screen
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The cursor is repositioned here because binding other rows has moved it
                    // since this holder was bound.
                    int pos = getAdapterPosition();
                    cursor.moveToPosition(pos);

                    Intent intent = new Intent(mContext_lyft, DetailActivity.class);
                    intent.putExtra(COUPON_ID_LYFT, cursor.getInt(cursor.getColumnIndex("_id")));

                    mContext_lyft.startActivity(intent);

                    // The detail screen is started first, and the interstitial call happens only
                    // when the adapter was built with a MainActivity context.
                    if (mContext_lyft instanceof MainActivity) {
                        ((MainActivity) mContext_lyft).showInter_lyft(itemView);
                    }

                }
            });
        }
    }
}
