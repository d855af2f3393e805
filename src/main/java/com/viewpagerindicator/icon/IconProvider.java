/*
 * Declares a single-method contract for objects that supply an icon Drawable.
 */
package com.viewpagerindicator.icon;

import android.graphics.drawable.Drawable;

public interface IconProvider {

    Drawable getIconDrawable();
}
