/*
 * Adapter that shows competitions as rows with a name, a short name, a logo picked by position,
 * and an even/odd flag passed to EvenRatioRelativeLayout.
 */
package com.galvimex.andcafhub.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.Competition;
import com.galvimex.andcafhub.views.EvenRatioRelativeLayout;

import java.util.ArrayList;

public final class CompetitionAdapter extends BaseAdapter {

    /**
     * Never filled in this class; the list stays empty until datas is assigned.
     */
    private ArrayList<Competition> datas = new ArrayList<Competition>();

    public final int getCount() {
        return datas.size();
    }

    public final Object getItem(int i) {
        // Throws IndexOutOfBoundsException for positions outside datas, as ArrayList.get does.
        return datas.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }


    public final View getView(int position, View convertView, ViewGroup parent) {
        EvenRatioViewHolder viewHolder;
        // The item is read before any view work, so position must be within datas.
        Competition data = datas.get(position);
        // New rows cache their views in an EvenRatioViewHolder tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_list_competition,
                    parent, false);
            viewHolder = new EvenRatioViewHolder();
            viewHolder.ratioLayout = (EvenRatioRelativeLayout) convertView.findViewById(R.id.root);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleSponsor);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.titleLeague);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EvenRatioViewHolder) convertView.getTag();
        }

        viewHolder.titleText.setText(data.name);
        viewHolder.dateText.setText(data.shortName);
        // Logos follow list order: positions 0 and 1 each get their own logo, and every later
        // position shares the third.
        if (position == 0) {
            viewHolder.iconImage.setImageResource(R.drawable.logo_caf_nq);
        } else if (position == 1) {
            viewHolder.iconImage.setImageResource(R.drawable.logo_caf_cl);
        } else {
            viewHolder.iconImage.setImageResource(R.drawable.logo_caf_cc);
        }

        // Positions 0, 2 and 4 get true; odd positions get false.
        viewHolder.ratioLayout.setEven(position % 2 == 0);

        return convertView;
    }
}
