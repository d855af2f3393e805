/*
 * Holds a circle's center and radius, and draws it onto a canvas with the caller's paint.
 */
package com.galvimex.andcafhub.views;

import android.graphics.Canvas;
import android.graphics.Paint;

final class RippleCircle {
    float centerX;
    float centerY;
    float radius;

    public final void draw(final Canvas canvas, final Paint paint) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
