package com.galvimex.asyncimageview;

/**
 * Default layout of the loader view.
 */
public final class LayoutIds {
	
	public final static int defaultLayoutId;
	
	static {
		// Resource id of the loader layout, used when no layout attribute is given.
		defaultLayoutId = R.layout.async_image_view_loader;
	}

}
