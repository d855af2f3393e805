package com.galvimex.andcafhub.views;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The strip's current tab survives being saved to a parcel and read back by SavedStateCreator.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {

    @Test
    public void currentTabSurvivesParcel() {
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(RuntimeEnvironment.getApplication(), null);
        strip.currentPosition = 2;
        Parcel parcel = Parcel.obtain();
        strip.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable state = PagerSlidingTabStrip.SavedState.CREATOR.createFromParcel(parcel);

        PagerSlidingTabStrip restored = new PagerSlidingTabStrip(RuntimeEnvironment.getApplication(), null);
        restored.onRestoreInstanceState(state);
        assertEquals(2, restored.currentPosition);
    }
}
