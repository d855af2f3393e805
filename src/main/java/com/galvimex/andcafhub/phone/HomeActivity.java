/*
 * Main screen with four action bar tabs kept in step with a ViewPager of MainPagerAdapter pages.
 * setContentView builds the pager and adds the tabs. Choosing a tab moves the pager, swiping the
 * pager selects the tab, and both paths set the matching title. onCreate also passes the GCM
 * sender id and the secret string to PushUtils.init.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBar;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.pager.MainPagerAdapter;
import com.galvimex.andpush.PushUtils;

public class HomeActivity extends NetcoDataActivity implements OnPageChangeListener, ActionBar.TabListener {

	protected MainPagerAdapter mAdapter;

	protected ViewPager viewPager;

	protected ActionBar actionBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushUtils.init(this, getString(R.string.gcm_sender_id), getString(R.string.nsapi_secret));
	}

	@Override
	protected WorkerType getWorkerTypeByOrdinal(int ordinal) {
		// Maps a stored ordinal back to its WorkerType; an ordinal outside the enum throws
		// ArrayIndexOutOfBoundsException.
		return WorkerType.values()[ordinal];
	}

	public int getRibbonMenuId() {
		return 0;
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {

	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {

	}

	@Override
	public void setContentView() {

		setContentView(R.layout.layout_base_viewpager);

		viewPager = (ViewPager) findViewById(R.id.viewPager);

		mAdapter = new MainPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(mAdapter);
		// Keep the fragments of the other tabs alive.
		viewPager.setOffscreenPageLimit(3);

		actionBar = getSupportActionBar();
		// ActionBar.TabListener = listener for handling gestures or clicks on tabs
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Tabs are added in the same order as the pager's pages, because tab position and page
		// index are used interchangeably, from 0 to 3.
		actionBar.addTab(actionBar.newTab().setIcon(getResources().getDrawable(R.drawable.bg_tab_caf))
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab().setIcon(getResources().getDrawable(R.drawable.bg_tab_fanzone))
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab().setIcon(getResources().getDrawable(R.drawable.bg_tab_tv)).setTabListener(
				this));
		actionBar.addTab(actionBar.newTab().setIcon(getResources().getDrawable(R.drawable.bg_tab_menu))
				.setTabListener(this));

		// Once this listener is set, onPageSelected selects the tab, and onTabSelected then sets
		// the same page again. A ViewPager does not report a page that is already current, so the
		// two callbacks stop there and do not loop.
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {

		viewPager.setCurrentItem(tab.getPosition());
		// Positions 0 to 3 map to the four tab title strings; any other position leaves the title
		// unchanged.
		switch (tab.getPosition()) {
		case 0:
			actionBar.setTitle(getString(R.string.ch_tab_bar_1));
			break;
		case 1:
			actionBar.setTitle(getString(R.string.ch_tab_bar_2));
			break;
		case 2:
			actionBar.setTitle(getString(R.string.ch_tab_bar_3));
			break;
		case 3:
			actionBar.setTitle(getString(R.string.ch_tab_bar_4));
			break;
		default:
			break;
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the tab strip on the swiped page; the titles below repeat those set in
		// onTabSelected.
		actionBar.setSelectedNavigationItem(position);
		switch (position) {
		case 0:
			actionBar.setTitle(getString(R.string.ch_tab_bar_1));
			break;
		case 1:
			actionBar.setTitle(getString(R.string.ch_tab_bar_2));
			break;
		case 2:
			actionBar.setTitle(getString(R.string.ch_tab_bar_3));
			break;
		case 3:
			actionBar.setTitle(getString(R.string.ch_tab_bar_4));
			break;
		default:
			break;
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
