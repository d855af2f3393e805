package com.galvimex.asyncimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * The most basic Image View, only load image by url.
 * 
 * @see com.galvimex.asyncimageview.AsyncImageViewWithLoader
 */
public class AsyncImageView extends ImageView {

	/**
	 * Url to image.
	 */
	private String mUrl;
	/**
	 * True if image loading is paused now.
	 */
	private boolean mPaused = false;
	/**
	 * Custom transformation for Picasso library.
	 */
	private Transformation mTransformation;
	/**
	 * True once loading of the current url has finished.
	 */
	boolean mIsLoaded = false;
	/**
	 * Special listener to indicate whether loading of some url is done or not.
	 */
	OnImageLoadedListener mOnImageLoadedListener;
	/**
	 * Resource id for default drawable.
	 */
	int mDefaultResId = 0;
	/**
	 * Default drawable if some error occurred with image loading.
	 */
	Drawable mDefaultDrawable;

	public AsyncImageView(Context context) {
		this(context, null);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Reads url and default drawable from Styleables.asyncImageViewAttrs, at urlIndex and
		// defaultDrawableIndex.
		final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.asyncImageViewAttrs);
		String url = a.getString(Styleables.urlIndex);
        // A missing or empty url attribute starts no load.
        if (!TextUtils.isEmpty(url)) {
        	setUrl(url);
        }
        Drawable drawable = a.getDrawable(Styleables.defaultDrawableIndex);
        // The default drawable is read after any load from the url attribute has already been
        // started, and shown only while that load has not finished (an image in memory sets at once).
        if(drawable != null) {
        	mDefaultDrawable = drawable;
        	if (!mIsLoaded) {
        		setImageDrawable(mDefaultDrawable);
        	}
        }
        // The TypedArray must be recycled once all attributes are read.
        a.recycle();
        
	}

	/**
	 * Method allow to change current image url.
	 * 
	 * @param url
	 * @return true in case loading be started, otherwise false.
	 */
	public boolean setUrl(String url) {
		// Passes -1 for forceReload, which the two-argument setUrl never reads.
		return setUrl(url, -1);
	}

	/**
	 * Method allow to change current image url.
	 * 
	 * @param url
	 * @param forceReload
	 *            - not used.
	 * @return true in case loading be started, otherwise false.
	 */
	public boolean setUrl(String url, float forceReload) {
		boolean isLoading = false;
		// The url is stored even when paused or empty, so setPaused(false) can retry it later.
		this.mUrl = url;
		if (!mPaused && !TextUtils.isEmpty(mUrl)) {
			// Cleared before each request; ImageLoadCallback sets it true on either success or
			// error.
			mIsLoaded = false;
			RequestCreator builder = Picasso.with(getContext()).load(url);
			builder = mTransformation != null ? builder
					.transform(mTransformation) : builder;
			builder = addCustomParams(builder);
			// The callback keeps the url of this request, so listeners can tell which request
			// finished.
			builder.into(this, new ImageLoadCallback(this, mUrl));
			isLoading = true;
		} else {
			// Fallback order is resource id, then drawable, then no image, the same order used in
			// ImageLoadCallback.onError.
			if (mDefaultResId != 0) {
				setImageResource(mDefaultResId);
			} else if (mDefaultDrawable != null) {
				setImageDrawable(mDefaultDrawable);
			} else {
				setImageDrawable(null);
			}
		}

		return isLoading;
	}

	/**
	 * A way to customize a request creator with more behaviors.
	 * 
	 * @param builder
	 * @return Customized RequestCreator
	 */
	protected RequestCreator addCustomParams(RequestCreator builder) {
		return builder;
	}

	/**
	 * Set a callback to be invoked on image load event.
	 */
	public void setOnImageLoadedListener(
			OnImageLoadedListener onImageLoadedListener) {
		mOnImageLoadedListener = onImageLoadedListener;
	}


	/**Set special transformation for load image. Will be applied to all images that will be load after.
	 * A null transformation is ignored.
	 * 
	 * @param transformation
	 */
	public void setTransformation(Transformation transformation) {
		// Because null is ignored, a transformation once set cannot be cleared through this
		// method.
		if(transformation != null) {
			this.mTransformation = transformation;
		}
	}

	/**
	 * Let to pause image loading. If isPaused = false calls setUrl(String url)
	 * 
	 * @param isPaused
	 */
	public void setPaused(boolean isPaused) {
		mPaused = isPaused;
		// Resuming repeats the request for the stored url, or shows the default image if the url
		// is null or empty.
		if (!mPaused) {
			setUrl(mUrl);
		}
	}

	/**
	 * Clear ImageView and forget all.
	 */
	public void reset() {
		setImageBitmap(null);
		// With the url cleared, a later setPaused(false) shows the default image instead of
		// reloading.
		mUrl = null;
	}

	/**
	 * Set default image, shown when there is no url to load or loading
	 * failed.
	 * 
	 * @param resId
	 */
	public void setDefaultImageResource(int resId) {
		mDefaultResId = resId;
		// A non-zero resource id takes precedence over mDefaultDrawable in every fallback, since
		// it is checked first.
		setImageResource(mDefaultResId);
	}

	/**
	 * Set default image, shown when there is no url to load or loading
	 * failed.
	 * 
	 * @param resId
	 */
	public void setDefaultImageDrawable(Drawable resId) {
		mDefaultDrawable = resId;
		setImageDrawable(mDefaultDrawable);
	}

	/**
	 * Return last set url, or null after reset.
	 * 
	 * @return
	 */
	public String getUrl() {
		return mUrl;
	}

}
