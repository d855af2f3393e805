package com.galvimex.andlivegaming.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public final class CenterScalePageTransformer implements ViewPager.PageTransformer
{
	private static float MIN_SCALE = 0.85f;
	private static float MIN_ALPHA = 0.5f;

	/**
	 * Does nothing for a null pager or below API 11, where page transformers and view alpha or
	 * scale are unavailable.
	 */
	public static void attach(final ViewPager pager) {
		if (pager != null && Build.VERSION.SDK_INT >= 11) {
		    // Passing true draws pages in reverse order, so the page nearer the centre is drawn
		    // over its neighbours.
		    pager.setPageTransformer(true, new CenterScalePageTransformer());
		}
	}
	@Override
	@TargetApi(11)
	public final void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();

		if (position < -1)
		{
			// [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);
		}
		else if (position <= 1)
		{
			// [-1,1]

			// Modify the default slide transition to shrink the page as well
			float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
			// Pages shrink toward their centre, so the translation below pulls each side page back
			// toward the middle to close the gap.
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				view.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				view.setTranslationX(-horzMargin + vertMargin / 2);
			}

			// Scale the page down (between MIN_SCALE and 1)
			view.setScaleX(scaleFactor);
			// Example: position 0.1 gives scale 0.9, and the alpha below becomes 0.5 + (0.05 /
			// 0.15) * 0.5, about 0.67. From position 0.15 outward the scale stays at 0.85 and the
			// alpha at 0.5.
			view.setScaleY(scaleFactor);

			// Fade the page relative to its size.
			view.setAlpha(MIN_ALPHA +
					(scaleFactor - MIN_SCALE) /
					(1 - MIN_SCALE) * (1 - MIN_ALPHA));

		}
		else
		{
			// (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}
	}
}
