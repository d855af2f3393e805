/*
 * ListView that measures every adapter row to work out its absolute scroll offset. computeScrollY
 * must run before getComputedScrollY, which also needs at least one child laid out.
 */
package com.galvimex.andcafhub.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class QuickReturnListView extends ListView {

	public QuickReturnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QuickReturnListView(Context context) {
		super(context);
	}

	private int[] mItemOffsetY;
	private int mItemCount;
	private int mHeight;
	private boolean scrollIsComputed = false;

	public int getListHeight() {
		return mHeight;
	}
	
	/**
	 * Needs to call some adapter methods to be synchronized to actual scroll
	 * offsets.
	 */
	public void computeScrollY() {
		// Builds running offsets from unconstrained row heights: rows of 50 and 80 px give offsets
		// 0 and 50 and a total height of 130.
		mHeight = 0;
		mItemCount = getAdapter().getCount();
		// The array is reused unless it is too short for the current count.
		if (mItemOffsetY == null || mItemOffsetY.length < mItemCount) {
			mItemOffsetY = new int[mItemCount];
		}
		for (int i = 0; i < mItemCount; ++i) {
			View view = getAdapter().getView(i, null, this);
			view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mItemOffsetY[i] = mHeight;
			mHeight += view.getMeasuredHeight();
			System.out.println(mHeight);
		}

		scrollIsComputed = true;
	}

	public boolean scrollYIsComputed() {
		return scrollIsComputed;
	}

	public int getComputedScrollY() {
		int pos, nScrollY, nItemY;
		View view = null;
		pos = getFirstVisiblePosition();
		view = getChildAt(0);
		nItemY = view.getTop();
		// Offset of the first visible row minus its top: an offset of 50 with a top of -20 gives a
		// scroll of 70.
		nScrollY = mItemOffsetY[pos] - nItemY;
		return nScrollY;
	}
}
