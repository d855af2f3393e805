package com.galvimex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvimex.utils.sections.SectionedAdapter;

/**
 * A list over a SectionedAdapter that keeps the header of the section at the top of the screen
 * pinned there; the next header pushes it up as it arrives.
 */
public class HeaderSectionSimpleListView extends ListView {

    private View mHeader;

    public HeaderSectionSimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The position of the header that opens the section holding position, or -1 when no header
     * comes at or before it.
     */
    static int getSectionHeaderPosition(SectionedAdapter adapter, int position) {
        // Walks back from position; a position below 0 returns -1 without checking anything.
        for (int i = position; i >= 0; i--) {
            if (adapter.isSectionHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        final ListAdapter adapter = getAdapter();
        if (!(adapter instanceof SectionedAdapter) || getChildCount() == 0
                || ((SectionedAdapter) adapter).getSectionCount() == 0) {
            return;
        }
        // Adapter positions do not count the list's own header views, so those are subtracted.
        final int first = getFirstVisiblePosition() - getHeaderViewsCount();
        final int headerPosition = getSectionHeaderPosition((SectionedAdapter) adapter, first);
        if (headerPosition < 0) {
            return;
        }
        // The pinned view is passed back to the adapter as the view to reuse, so one view serves
        // every header.
        mHeader = adapter.getView(headerPosition, mHeader, this);
        // Full list width and natural height; it is laid out at 0,0 by hand because it is never
        // added to the list.
        mHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());
        int top = 0;
        // The next section's header pushes the pinned one up once it reaches it.
        if (getChildCount() > 1 && first + 1 < adapter.getCount()
                && ((SectionedAdapter) adapter).isSectionHeader(first + 1)) {
            // The min with 0 keeps it from moving down. For example, a next header at top 30 with
            // a 50 px pinned header draws it at -20.
            top = Math.min(0, getChildAt(1).getTop() - mHeader.getMeasuredHeight());
        }
        // The translation is undone so later drawing on this canvas is not shifted.
        canvas.save();
        canvas.translate(0, top);
        mHeader.draw(canvas);
        canvas.restore();
    }
}
