/*
 * A Picasso transformation that makes a square ARGB_8888 bitmap the size of the source's shorter
 * side. It paints the source into a circle through a bitmap shader and, when the border size is
 * positive, strokes a white ring at the edge.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops a picture to a circle with a white border of the given width in pixels.
 */
public class BorderTransformation implements Transformation {

    private final float mBorderSize;

    public BorderTransformation(Context context, float borderSize) {
        mBorderSize = borderSize;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A 200x300 source gives a 200x200 output with r = 100.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float r = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader starts at the origin, so the circle shows the top-left size-by-size part of
        // the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With a border of 4 and r of 100, the picture circle has radius 96.
        canvas.drawCircle(r, r, r - mBorderSize, paint);
        if (mBorderSize > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderSize);
            border.setColor(Color.WHITE);
            // A stroke is centred on its path, so radius 98 with width 4 covers 96 to 100, from
            // the picture's edge to the bitmap's edge.
            canvas.drawCircle(r, r, r - mBorderSize / 2, border);
        }
        // Picasso expects the source to be recycled when a different bitmap is returned, as one
        // always is here.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Picasso caches by this key, so it changes with the border size.
        return "border(" + mBorderSize + ")";
    }
}
