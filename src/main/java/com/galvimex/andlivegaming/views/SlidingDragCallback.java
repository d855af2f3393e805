/*
 * ViewDragHelper callback that lets only the sliding panel of SlidingUpLayout move, vertically
 * between the layout's top padding and mVerticalRange. Each move writes the panel top back into
 * the layout, fades and scales the base layout, and requests a layout. When a drag or settle stops
 * at a bound, it updates the open flag, toggles the base layout's children and fires onOpened or
 * onClosed; a release between the bounds settles to one of them.
 */
package com.galvimex.andlivegaming.views;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewGroup;

public final class SlidingDragCallback extends ViewDragHelper.Callback {

	final SlidingUpLayout slidingLayout;

	public SlidingDragCallback(SlidingUpLayout slidingUpLayout) {
		super();
		this.slidingLayout = slidingUpLayout;
	}

	@Override
	public final boolean tryCaptureView(View child, int pointerId) {
		return child.getId() == slidingLayout.mSlidingLayout.getId();
	}

	@Override
	public final int getViewVerticalDragRange(View child) {
		return slidingLayout.mVerticalRange;
	}

	@Override
	public final int clampViewPositionVertical(View view, int t, int dt) {
		final int topBound = slidingLayout.getPaddingTop();
		final int bottomBound = slidingLayout.mVerticalRange;
		// E.g. top padding 0 and range 900: t = -50 gives 0, t = 1000 gives 900.
		return Math.min(Math.max(t, topBound), bottomBound);
	}

	@Override
	public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		slidingLayout.mDraggingBorder = top;
		if (slidingLayout.mBaseLayout != null) {
			// The ratio is 0 when fully open and 1 when closed; scale r + (1 - r) * 0.9 runs from
			// 0.9 to 1, e.g. top 450 of 900 gives alpha 0.5 and scale 0.95.
			slidingLayout.mAlphaRatio = (float) top / slidingLayout.mVerticalRange;
			slidingLayout.mBaseLayout.setAlpha(slidingLayout.mAlphaRatio);
			slidingLayout.mBaseLayout.setScaleX(slidingLayout.mAlphaRatio + (1 - slidingLayout.mAlphaRatio) * 0.9f);
			slidingLayout.mBaseLayout.setScaleY(slidingLayout.mAlphaRatio + (1 - slidingLayout.mAlphaRatio) * 0.9f);
		}

		slidingLayout.requestLayout();
	}

	@Override
	public final void onViewDragStateChanged(int state) {
		if (state != slidingLayout.mDraggingState) {
			// Only the end of a drag or settle counts here; the old state is compared before it is
			// overwritten at the end.
			if ((slidingLayout.mDraggingState == ViewDragHelper.STATE_DRAGGING
					|| slidingLayout.mDraggingState == ViewDragHelper.STATE_SETTLING)
					&& state == ViewDragHelper.STATE_IDLE) {
				// Open at top 0: base layout children are disabled and made unclickable, and they
				// are re-enabled once the panel reaches the closed bound.
				if (slidingLayout.mDraggingBorder == 0) {
					slidingLayout.mIsOpen = true;
					if (slidingLayout.mBaseLayout != null) {
						ViewGroup viewGroup = slidingLayout.mBaseLayout;
						for (int i = 0; i < viewGroup.getChildCount(); i++) {
							View childPanel = viewGroup.getChildAt(i);
							childPanel.setEnabled(false);
							childPanel.setClickable(false);
						}
					}
					slidingLayout.onOpened();
				} else if (slidingLayout.mDraggingBorder == slidingLayout.mVerticalRange) {
					slidingLayout.mIsOpen = false;
					if (slidingLayout.mBaseLayout != null) {
						ViewGroup viewGroup = slidingLayout.mBaseLayout;
						for (int i = 0; i < viewGroup.getChildCount(); i++) {
							View childPanel = viewGroup.getChildAt(i);
							childPanel.setEnabled(true);
							childPanel.setClickable(true);
						}
					}
					slidingLayout.onClosed();
				}
			}
			if (state == ViewDragHelper.STATE_DRAGGING) {
				slidingLayout.onDragged();
			}
			slidingLayout.mDraggingState = state;
		}
	}

	@Override
	public final void onViewReleased(View releasedChild, float xvel, float yvel) {
		boolean settleClosed = false;
		final float range = slidingLayout.mVerticalRange;
		// Released exactly at a bound: only the flag is set and no settle starts.
		if (slidingLayout.mDraggingBorder == 0) {
			slidingLayout.mIsOpen = true;
		} else if (slidingLayout.mDraggingBorder == range) {
			slidingLayout.mIsOpen = false;
		} else {
			// Flings faster than 800 px/s win, positive meaning downward toward closed; otherwise
			// the nearer bound is chosen, and exactly half way opens because settleClosed stays
			// false.
			if (yvel > 800f) {
				// speed has priority over position
				settleClosed = true;
			} else if (yvel < -800f) {
				settleClosed = false;
			} else if (slidingLayout.mDraggingBorder > +range / 2) {
				settleClosed = true;
			} else if (slidingLayout.mDraggingBorder < +range / 2) {
				settleClosed = false;
			}
			final int settleDestY = settleClosed ? slidingLayout.mVerticalRange : 0;
			// True means the settle needs more frames; SlidingUpLayout.computeScroll continues it.
			if (slidingLayout.mViewDragHelper.settleCapturedViewAt(0, settleDestY)) {
				ViewCompat.postInvalidateOnAnimation(slidingLayout);
			}
		}
	}
}
