/*
 * Fragment pager that shows one CafNewsDetailsFragment per News item. It also acts as its own page
 * change listener, passing horizontal scroll offsets to the pages. The offsets reach pages only
 * after the adapter is registered as the ViewPager's page change listener. Pages that implement
 * PageScrollListener receive the offsets, and only while they have a view. A null or empty news
 * list gives zero pages.
 */
package com.galvimex.andcafhub.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.fragments.CafNewsDetailsFragment;
import com.galvimex.utils.adapters.TrackingFragmentPagerAdapter;
import com.galvimex.utils.listeners.PageScrollListener;

import java.util.List;

public final class NewsDetailsPagerAdapter extends TrackingFragmentPagerAdapter implements ViewPager.OnPageChangeListener {

	private List<News> newsList;

	public NewsDetailsPagerAdapter(FragmentManager fm, List<News> newsList) {
		super(fm);
		this.newsList = newsList;
	}

	@Override
	public final int getCount() {
		if (newsList == null || newsList.size() <= 0)
			return 0;
		return newsList.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// The list is read by reference, and a position outside it throws from List.get.
		return CafNewsDetailsFragment.newInstance(newsList.get(position));
	}

	@Override
	public final void onPageSelected(int position) {

	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
		// The page being scrolled away from receives the raw pixel offset. Fragments that are
		// null, have no view yet, or do not implement PageScrollListener are skipped.
		Fragment f = getFragment(position);

		if ((f != null) && (f.getView() != null) && (f instanceof PageScrollListener)) {
			((PageScrollListener) f).onPageScrolled(positionOffsetPx);
		}

		// Also forward the offset to the incoming next page
		if ((positionOffset > 0) && (position != getCount() - 1)) {
			Fragment f2 = getFragment(position + 1);
			if ((f2 != null) && (f2.getView() != null) && (f2 instanceof PageScrollListener)) {
				PageScrollListener pageScrollListener = (PageScrollListener) f2;
				float width = getPageWidth(position + 1);
				// The incoming page receives a negative offset that shrinks toward zero as it
				// slides in. For example, with a page width fraction of 1.0, a measured width of
				// 1080 and an offset of 270, the page receives -810.
				pageScrollListener.onPageScrolled((int) (positionOffsetPx - (width * f2.getView().getMeasuredWidth())));
			}
		}
	}
}
