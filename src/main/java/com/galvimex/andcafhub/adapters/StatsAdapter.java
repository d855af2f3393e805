/*
 * Adapter for match statistic rows. Each IntTriple gives a label plus home and away values, shown
 * as text and as two bars. The bars split half the parent width, minus a fixed value column, in
 * proportion to the two values. Both bars grow in over one second with a horizontal scale
 * animation.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.AbstractItemAdapter;
import com.galvimex.andcafhub.bo.IntTriple;
import com.galvimex.utils.ProgressDialogs;

import java.util.ArrayList;

public final class StatsAdapter extends AbstractItemAdapter {

    @Override
    public final int getLayoutId() {
        return R.layout.item_list_match_detail_stats;
    }

    /**
     * Pixel width of the value column, read once from resources and subtracted from each
     * half-width.
     */
    private final int statValueWidth;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent, Object data) {

        final IntTriple stat = (IntTriple) data;
        final StatsRowHolder holder;

        // convertView is dereferenced, so it must be non-null; its tag tells a fresh row from a
        // recycled one.
        if (convertView.getTag() == null) {
            holder = new StatsRowHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (StatsRowHolder) convertView.getTag();
        }

        holder.text.setText(stat.first);
        holder.homeStat.setText(ProgressDialogs.formatOrDefault(stat.second, "-"));
        holder.awayStat.setText(ProgressDialogs.formatOrDefault(stat.third, "-"));

        int homeDrawWidth = 0;
        int awayDrawWidth = 0;
        float homePercent, awayPercent;

        // A 1000 px parent with a 100 px value column gives 400; values of 3 and 1 then give bars
        // of 300 and 100.
        final int fullWidth = (parent.getMeasuredWidth() / 2) - statValueWidth;
        // When the two values sum to zero or less, both bars stay at width 0 and no division
        // happens.
        if (stat.second + stat.third > 0) {
            homePercent = (float) (stat.second) / ((stat.second) + (stat.third));
            awayPercent = (float) (stat.third) / ((stat.second) + (stat.third));
            homeDrawWidth = (int) (homePercent * fullWidth);
            awayDrawWidth = (int) (awayPercent * fullWidth);

        }
        ViewGroup.LayoutParams homeParams = holder.homeFilled.getLayoutParams();
        homeParams.width = homeDrawWidth;
        // A pivot at homeDrawWidth makes the home bar grow from its right end; the away bar below
        // pivots at 0 and grows from its left.
        ScaleAnimation homeAnimation = new ScaleAnimation(0f, 1f, 1f, 1f, homeDrawWidth, 0f);
        homeAnimation.setDuration(1000);
        holder.homeFilled.startAnimation(homeAnimation);

        ViewGroup.LayoutParams awayParams = holder.awayFilled.getLayoutParams();
        awayParams.width = awayDrawWidth;
        ScaleAnimation awayAnimation = new ScaleAnimation(0f, 1f, 1f, 1f, 0f, 0f);
        awayAnimation.setDuration(1000);
        holder.awayFilled.startAnimation(awayAnimation);
       
        return convertView;
    }

    public StatsAdapter(Context context, ArrayList<IntTriple> datas) {
        super(datas);

        Resources resources = context.getResources();
        this.statValueWidth = resources.getDimensionPixelSize(R.dimen.stat_value_width);
    }

}
