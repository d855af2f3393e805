/*
 * setViewPager builds one TextView tab per adapter page inside a single LinearLayout. It hands the
 * pager a TabPageChangeListener over this strip, gives each tab a TabClickListener carrying its
 * index, and adds a global layout listener. onDraw places the indicator from currentPosition and
 * currentPositionOffset. Nothing in this class writes the offset, and it writes the position only
 * on restore, so the indicator moves only when these fields are set from elsewhere in the package.
 * Only currentPosition survives recreation, through SavedState.
 */
package com.galvimex.andcafhub.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.andcafhub.R;

/**
 * A scrolling row of tabs, one per page of a ViewPager and titled by its page titles, with a line
 * under the current tab that follows the pager as it is swiped.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Null until setViewPager is called.
     */
    ViewPager pager;
    ViewPager.OnPageChangeListener delegatePageListener;
    final LinearLayout tabsContainer;
    /**
     * Index of the tab the indicator is drawn under.
     */
    int currentPosition = 0;
    /**
     * onDraw reads this as the fraction of the way from currentPosition toward the next tab; 0
     * keeps the line under currentPosition alone.
     */
    float currentPositionOffset = 0f;
    /**
     * Whether the selected page's tab is shown as selected.
     */
    boolean tabSwitch = true;
    /**
     * A value of 0 leaves the tab backgrounds unset. The background is applied only while tabs are
     * built, so it must be set before setViewPager.
     */
    private int tabBackgroundResId;
    private final Paint indicatorPaint = new Paint();
    /**
     * 3dp and 16dp in pixels, truncated: at density 1.5 the line is 4px and the padding 24px.
     */
    private final int indicatorHeight;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the tab container at least as wide as the strip, even when the tabs are few.
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(getResources().getColor(R.color.utils_tab_indicator));
        final float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (16 * density);
    }

    public void setTabBackground(int resId) {
        tabBackgroundResId = resId;
    }

    /**
     * Makes one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // setOnPageChangeListener replaces any page change listener already set on the pager.
        pager.setOnPageChangeListener(new TabPageChangeListener(this, (byte) 0));
        // Clears the old tabs, so a second call rebuilds the row instead of adding to it.
        tabsContainer.removeAllViews();
        // The pager must already have an adapter. The count is read once, so pages added later get
        // no tab until setViewPager is called again.
        final int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            if (tabBackgroundResId != 0) {
                tab.setBackgroundResource(tabBackgroundResId);
            }
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
        }
        // With tabSwitch false, no tab is marked selected here.
        if (tabSwitch) {
            updateActivateTab(pager.getCurrentItem());
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new TabsLayoutListener(this));
    }

    /**
     * Scrolls so that the tab at position, moved on by offset pixels, starts at the left edge.
     */
    void scrollToChild(int position, int offset) {
        final View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // For example, position 2 with offset -40 scrolls to 40px left of the third tab's left
            // edge. getChildAt returns null out of range, so an unknown position does nothing.
            scrollTo(tab.getLeft() + offset, 0);
        }
    }

    void updateActivateTab(int position) {
        // Marks one tab selected, or none when position is outside the tab range.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final View tab = tabsContainer.getChildAt(currentPosition);
        // With no tabs, before setViewPager or with an empty adapter, no indicator is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between two pages the line sits between the two tabs in the same proportion.
        final View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            // With offset 0.25, the tab at 0..100 and the next tab at 100..260: left = 0 +
            // 0.25*100 = 25, and right = 100 + 0.25*160 = 140.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // The line is indicatorHeight pixels tall at the bottom of the strip.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the position is saved; the offset and the link to the pager are not.
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state built by onSaveInstanceState above.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    /**
     * The strip's state kept across recreation: the current tab.
     */
    static class SavedState extends BaseSavedState {
        int currentPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, byte b) {
            super(in);
            // Reads in the order writeToParcel writes: the super state first, then
            // currentPosition.
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
