/*
 * Adapter for push-notification setting rows. Each row shows its title string, a fixed push icon
 * and a switch. The switch state comes from the MANUAL_ALERTS flag in the private PREFS
 * preferences and defaults to on.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.AbstractItemAdapter;

import java.util.ArrayList;

public final class PushSettingAdapter extends AbstractItemAdapter {

    Context mContext;

    @Override
    public final int getLayoutId() {
        return R.layout.item_setting_push;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent, Object data) {
        // convertView must be non-null here; a missing tag marks a fresh row, whose holder is
        // built once and stored.
        SettingViewHolder holder = (SettingViewHolder) convertView.getTag();

        if (holder == null) {
            holder = new SettingViewHolder(this);
            holder.mTitle = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.switchView = (Switch) convertView.findViewById(R.id.switchPush);
            convertView.setTag(holder);
        }

        String title = (String) getItem(position);
        holder.mTitle.setText(title);

        holder.icon.setImageResource(R.drawable.ic_menu_push_notif);
        // A new listener is created on each bind, replacing any listener set on a recycled row.
        holder.icon.setOnClickListener(new PushIconClickListener(this));
        // Preferences are read on every bind, so each row shows the currently stored value.
        SharedPreferences sharedPref = mContext.getSharedPreferences("PREFS",
                Context.MODE_PRIVATE);
        boolean previous = sharedPref.getBoolean("MANUAL_ALERTS", true);

        if (previous) {
            holder.switchView.setChecked(true);
        } else {
            holder.switchView.setChecked(false);
        }

        holder.switchView.setOnCheckedChangeListener(new SettingSwitchListener(this));
        return convertView;
    }

    public PushSettingAdapter(Context context, ArrayList<String> data) {
        super(data);
        this.mContext = context;
    }
}
