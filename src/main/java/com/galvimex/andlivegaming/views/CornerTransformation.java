/*
 * A Picasso transformation that redraws the source, at its own size, into a new ARGB_8888 bitmap.
 * It fills a rounded rectangle through a bitmap shader, then strokes the same rounded rectangle in
 * the given colour.
 */
package com.galvimex.andlivegaming.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the corners of a picture by the given radius and draws a one pixel border of the given
 * colour around it.
 */
public class CornerTransformation implements Transformation {

    private final int mRadius;
    private final int mColor;

    public CornerTransformation(int radius, int color) {
        mRadius = radius;
        mColor = color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(mColor);
        // The stroke width is left at 0, which draws a hairline. Centred on the bitmap's edge,
        // part of it falls outside.
        canvas.drawRoundRect(rect, mRadius, mRadius, border);
        // Recycled as Picasso requires whenever a different bitmap is returned.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Radius and colour are both in the cache key, so images with different corners are cached
        // separately.
        return "corner(" + mRadius + "," + mColor + ")";
    }
}
