/*
 * Forces the pager's height to nine sixteenths of the width it is given, whatever height the
 * parent offers.
 */
package com.galvimex.utils.carousel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A carousel pager whose height follows its width at a 16:9 ratio.
 */
public class CarouselRatioViewPager extends ViewPager {

    public CarouselRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division rounds down: a width of 1080 gives 9720 / 16 = 607.5, so the height is
        // 607.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }
}
