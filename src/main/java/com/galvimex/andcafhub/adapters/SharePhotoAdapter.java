/*
 * A list adapter for photo sharing choices. Each row shows its string item and an icon chosen by
 * position.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.AbstractItemAdapter;

import java.util.ArrayList;

public final class SharePhotoAdapter extends AbstractItemAdapter {


    public SharePhotoAdapter(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_instagram_share_photo_option;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, final Object data) {
        // convertView must be non-null here. The holder is created and stored in its tag the first
        // time the view is bound.
        SharePhotoViewHolder holder = (SharePhotoViewHolder) convertView.getTag();
        String label;
        if (holder == null) {
            holder = new SharePhotoViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }
        label = (String) getItem(position);
        holder.label.setText(label);
        // Positions 0 and 1 each get their own share icon; position 2 and every later one get the
        // mail icon.
        if (position == 0) {
            holder.icon.setImageResource(R.drawable.ic_facebook_share_instagram);
        } else if (position == 1) {
            holder.icon.setImageResource(R.drawable.ic_twitter_share_instagram);
        } else {
            holder.icon.setImageResource(R.drawable.ic_mail_share_instagram);
        }
        return convertView;
    }
}
