/*
 * AsyncImageView subclass that adds only a single-context constructor and a setTransformation
 * override passing the Picasso transformation straight to the parent.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;

import com.galvimex.asyncimageview.AsyncImageView;
import com.squareup.picasso.Transformation;

public class RoundedImageView extends AsyncImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    @Override
    public void setTransformation(Transformation transformation) {
        super.setTransformation(transformation);
    }
}
