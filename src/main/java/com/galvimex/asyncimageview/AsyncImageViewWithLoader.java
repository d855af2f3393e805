package com.galvimex.asyncimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

/**
 * Use this view if you want tu use loader. Just pass layoutId of loader.
 * Calling setUrl(String) and on screen will be show spinner, after finish
 * loading, spinner will be hided and ImageView, specified in layotId, will be
 * shown.
 * 
 * @see com.galvimex.asyncimageview.AsyncImageView
 */
public class AsyncImageViewWithLoader extends ViewSwitcher implements
		OnImageLoadedListener {

	/**
	 * The progress bar, which is part of layout 'layotId'.
	 */
	private ProgressBar mProgress;
	/**
	 * The ImageView, which is part of layout 'layotId'.
	 */
	private AsyncImageView mImage;
	/**
	 * The layout, which is part will be inflated.
	 */
	private int mLayoutId = LayoutIds.defaultLayoutId;

	public AsyncImageViewWithLoader(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.loaderAttrs);
		// Must be read before init, which inflates this layout; falls back to
		// LayoutIds.defaultLayoutId.
		mLayoutId = a.getResourceId(Styleables.layoutIdIndex, LayoutIds.defaultLayoutId);
		a.recycle();
		init(context);
		final TypedArray b = context.obtainStyledAttributes(attrs, Styleables.asyncImageViewAttrs);
        b.recycle();
	}

	public AsyncImageViewWithLoader(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// The inflated layout must contain an AsyncImageView with ViewIds.imageViewId and a
		// ProgressBar with ViewIds.progressBarId.
		View v = LayoutInflater.from(context).inflate(mLayoutId, this, true);
		mImage = ((AsyncImageView) v.findViewById(ViewIds.imageViewId));
		// This view listens to load results so it can switch from the loader to the image.
		mImage.setOnImageLoadedListener(this);
		mProgress = ((ProgressBar) v.findViewById(ViewIds.progressBarId));
	}

	public void setUrl(String url) {
		if (mImage != null) {
			// Child 0 is shown while loading and child 1 afterwards, so the order of children in
			// the layout matters.
			setDisplayedChild(TextUtils.isEmpty(url) ? 1 : 0);
			mImage.setUrl(url);
		}
	}

	public void setImageResource(int resId) {
		if (mImage != null) {
			mImage.setImageResource(resId);
			setDisplayedChild(1);
		}
	}

	@Override
	public void onImageLoaded(AsyncImageView view, String url, boolean isLoaded) {
		// Switches only if the result belongs to the current url, so a late result for an older
		// url does not hide the loader of a newer one. Errors switch too, since isLoaded is not
		// checked.
		if (TextUtils.isEmpty(mImage.getUrl()) || mImage.getUrl().equals(url)) {
			setDisplayedChild(1);
		}
	}

	/**
	 * Let to pause image loading. If isPaused = false calls
	 * setUrl(String url) after pause
	 * 
	 * @param isPaused
	 */
	public void setPaused(boolean isPaused) {
		// mImage is set by init in both constructors.
		mImage.setPaused(isPaused);
	}

	/**
	 * Default image will be showed when there are no loading image and exactly
	 * will be shoved in a case of error.
	 * 
	 * @param resId
	 */
	public void setDefaultImageResource(int resId) {
		mImage.setDefaultImageResource(resId);
	}

	public void setDefaultImageDrawable(Drawable drawable) {
		mImage.setDefaultImageDrawable(drawable);
	}

}
