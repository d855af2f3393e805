package com.galvimex.asyncimageview;

/**
 * Told when loading an image view's url has ended; isLoaded is false when it failed.
 */
public interface OnImageLoadedListener {
    /**
     * Check isLoaded before relying on the view showing url's image.
     */
    void onImageLoaded(AsyncImageView view, String url, boolean isLoaded);
}
