/*
 * Carousel pager that creates one CafNewsCarouselFragmentItem per News item and passes the item's
 * position along with it. setNews swaps the whole list. Because getItemPosition always returns
 * POSITION_NONE, every existing page is then rebuilt from the new list, not kept. A null list
 * gives zero pages.
 */
package com.galvimex.andcafhub.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.fragments.CafNewsCarouselFragmentItem;

import java.util.ArrayList;
import java.util.List;

public final class NewsPagerAdapter extends FragmentStatePagerAdapter {

	private List<News> newsList;

	public NewsPagerAdapter(FragmentManager fm,
			ArrayList<News> newsList) {
		super(fm);
		this.newsList = newsList;
	}

	public final void setNews(List<News> news) {
		// Replaces the list reference instead of copying it. A null list is allowed, and getCount
		// then reports 0.
		this.newsList = news;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return newsList == null ? 0 : newsList.size();
	}

	@Override
	public final Fragment getItem(int position) {
		return CafNewsCarouselFragmentItem.newInstance(newsList.get(position),
				position);
	}

	@Override
	public final int getItemPosition(Object object) {
		// Tells FragmentStatePagerAdapter to drop every current fragment on notifyDataSetChanged,
		// so pages never show items from a replaced list.
		return POSITION_NONE;
	}
}
