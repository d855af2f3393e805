/*
 * Reports how one Picasso load ended to the AsyncImageView that started it. Either outcome marks
 * the view loaded and passes the captured url to its listener; an error also shows the default
 * resource, else the default drawable, else nothing.
 */
package com.galvimex.asyncimageview;

import com.squareup.picasso.Callback;

/**
 * Callback class for image load. Need only to call onError and onSuccess
 *
 */
final class ImageLoadCallback implements Callback 
{
    final AsyncImageView imageView;
    /**
     * Fixed when the load starts, letting a listener ignore results for an older url.
     */
    final String url;

    ImageLoadCallback(AsyncImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public final void onSuccess() {
        imageView.mIsLoaded = true;
        if (imageView.mOnImageLoadedListener != null) {
            imageView.mOnImageLoadedListener.onImageLoaded(imageView, url, true);
        }
    }

    @Override
    public final void onError() {
        imageView.mIsLoaded = true;
        if (imageView.mOnImageLoadedListener != null) {
            imageView.mOnImageLoadedListener.onImageLoaded(imageView, url, false);
        }
        if (imageView.mDefaultResId != 0) {
			imageView.setImageResource(imageView.mDefaultResId);
		} else if (imageView.mDefaultDrawable != null) {
			imageView.setImageDrawable(imageView.mDefaultDrawable);
		} else {
			imageView.setImageDrawable(null);
		}       
    }

}
