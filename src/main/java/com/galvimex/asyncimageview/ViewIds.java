package com.galvimex.asyncimageview;

/**
 * View ids inside the loader layout.
 */
public final class ViewIds {
	
	public final static int progressBarId;
	public final static int imageViewId;
	
	static {		
			// These ids must match the views inside the loader layout.
			imageViewId = R.id.asyncImageView;
			progressBarId = R.id.progressBar;
	}

}
