/*
 * Shows a caller-supplied list of DeviceItem entries as single TextView rows inflated from
 * item_device. The adapter keeps the caller's list object itself, so getItemCount and binding read
 * its current contents, and one shared click listener serves every row.
 */
package com.fenrevia.noz_shz.presentation.lib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.noz.newsapp.R;

import java.util.ArrayList;

/**
 * One row per device session. Each row carries its item as tag and reports taps to the given
 * listener.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    /** An entry of the device list. */
    public interface DeviceItem {
        String getTitle();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            titleView = itemView;
        }
    }

    private final ArrayList<DeviceItem> items;
    private final LayoutInflater inflater;
    private final View.OnClickListener clickListener;

    public DeviceListAdapter(ArrayList<DeviceItem> items, Context context, View.OnClickListener clickListener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_device must be a TextView, since the holder keeps the inflated view as
        // its title view.
        return new ViewHolder((TextView) inflater.inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // The shared listener gets only the tapped view, so it learns which entry was tapped from
        // this tag through getTag().
        holder.titleView.setTag(item);
        holder.titleView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
