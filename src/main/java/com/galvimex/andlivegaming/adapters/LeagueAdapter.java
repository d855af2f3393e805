/*
 * Binds League objects to rows of the league_item layout, showing each league's name, a count
 * followed by a singular or plural label, and alternating row shading. The override of a caches
 * the row's child views in a LeagueViewHolder stored as the view's tag, so the lookups run once
 * per view.
 */
package com.galvimex.andlivegaming.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.a.a_2;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.utils.EvenRelativeLayout;

import java.util.ArrayList;

public final class LeagueAdapter extends a_2 {

	public LeagueAdapter(ArrayList list) {
		super(list);
	}
	
	@Override
	public View a(int pos, View view, ViewGroup parent, Object element) {
		League league = (League) element;
		LeagueViewHolder holder = (LeagueViewHolder) view.getTag();
		if (holder == null) {
			holder = new LeagueViewHolder(this, (byte) 0);
			holder.countText = (TextView) view.findViewById(ViewIdResources.league_count);
			holder.nameText = (TextView) view.findViewById(ViewIdResources.league_name);
			holder.row = (EvenRelativeLayout) view.findViewById(ViewIdResources.row_layout);
			view.setTag(holder);
		}
		// Only counts above 1 use the plural label; 1, 0 and negative counts all take the singular
		// one, so a count of 0 shows as "0 " plus the singular text.
		if (league.count > 1) {
			holder.countText.setText(league.count + " " + parent.getContext().getString(StringResources.league_count_plural));
		} else {
			holder.countText.setText(league.count + " " + parent.getContext().getString(StringResources.league_count_singular));
		}
		holder.nameText.setText(league.name);
		holder.row.setEven(pos % 2 == 0);
		return view;
	}

	@Override
	public int getLayoutId() {
		return LayoutResources.league_item;
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}
}
