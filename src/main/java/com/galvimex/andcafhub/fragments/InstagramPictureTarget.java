/*
 * Receives the image loaded by Picasso. On success it hands the bitmap to a new thread for saving,
 * and on failure it shows a failure toast on the UI thread.
 */
package com.galvimex.andcafhub.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class InstagramPictureTarget
  implements Target
{
  final InstagramListFragment instagramListFragment;

  InstagramPictureTarget(InstagramListFragment fragment)
  {
    this.instagramListFragment = fragment;
  }

  @Override
  public final void onBitmapFailed(Drawable errorDrawable)
  {
    this.instagramListFragment.getActivity().runOnUiThread(new InstagramPhotoSaveFailureToast(this));
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
  {
    // A fresh thread per loaded bitmap keeps compression and file writing off the callback thread.
    new Thread(new InstagramPictureSaveTask(this, bitmap)).start();
  }

  @Override
  public final void onPrepareLoad(Drawable placeHolderDrawable)
  {
  }
}
