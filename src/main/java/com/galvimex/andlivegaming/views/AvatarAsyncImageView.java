/*
 * Loads images through a border transformation whose width comes from a layout attribute. Each
 * constructor reads the attribute into mBorderSize and then installs the transformation, so the
 * width is known before it is used. A view built in code without attributes keeps a border width
 * of 0.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galvimex.andlivegaming.StyleableIds;
import com.galvimex.asyncimageview.AsyncImageView;

public class AvatarAsyncImageView extends AsyncImageView {

  public float mBorderSize;

  public AvatarAsyncImageView(Context context) {
    super(context);
    initAttrs(context, null);
  }

  public AvatarAsyncImageView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    initAttrs(context, attrs);
  }

  public AvatarAsyncImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttrs(context, attrs);
  }

  private void initAttrs(Context context, AttributeSet attrs) {
    if (attrs != null) {
      final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableIds.FabAttrs);
      if (styledAttrs != null) {
        mBorderSize = styledAttrs.getDimension(StyleableIds.FabAttrs_borderSize, 0);
        styledAttrs.recycle();
      }
    }

    // This runs after the attribute read so that BorderTransformation receives the final
    // mBorderSize instead of the default 0.
    initImageProcessor(attrs);
  }

  protected void initImageProcessor(AttributeSet attrs) {
    setTransformation(new BorderTransformation(getContext(), mBorderSize));
  }
}
