/*
 * Writes a downloaded bitmap to external storage as a JPEG named after the caption of the item
 * currently shown in the detail pager, then reports the outcome with a toast. It runs on a thread
 * started by InstagramPictureTarget, so the file work stays off the main thread. Both toasts are
 * posted back through runOnUiThread.
 */
package com.galvimex.andcafhub.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class InstagramPictureSaveTask
  implements Runnable
{
  final InstagramPictureTarget pictureTarget;
  final Bitmap bitmap;

  InstagramPictureSaveTask(InstagramPictureTarget target, Bitmap bitmap)
  {
    this.pictureTarget = target;
    this.bitmap = bitmap;
  }

  @Override
  public final void run()
  {
    // Nothing is written, and no toast appears, when the data list, the current item or its
    // caption is null.
    if ((this.pictureTarget.instagramListFragment.adapterDetailsFeed.mData != null) && (this.pictureTarget.instagramListFragment.adapterDetailsFeed.mData.get(this.pictureTarget.instagramListFragment.viewPagerDetailsFeed.getCurrentItem()) != null) && (this.pictureTarget.instagramListFragment.adapterDetailsFeed.mData.get(this.pictureTarget.instagramListFragment.viewPagerDetailsFeed.getCurrentItem()).caption != null))
    {
      // File name is the caption, cut to at most 15 characters
      String fileName = "";
      // For example, a 20-character caption keeps its first 15 characters, while an 8-character
      // caption is used whole.
      if (this.pictureTarget.instagramListFragment.adapterDetailsFeed.mData.get(this.pictureTarget.instagramListFragment.viewPagerDetailsFeed.getCurrentItem()).caption.length() > 15)
        fileName = fileName + this.pictureTarget.instagramListFragment.adapterDetailsFeed.mData.get(this.pictureTarget.instagramListFragment.viewPagerDetailsFeed.getCurrentItem()).caption.substring(0, 15);
      else
        fileName = fileName + this.pictureTarget.instagramListFragment.adapterDetailsFeed.mData.get(this.pictureTarget.instagramListFragment.viewPagerDetailsFeed.getCurrentItem()).caption;
      File baseDir = Environment.getExternalStorageDirectory();
      File file = new File(baseDir.getPath() + "/" + fileName + ".jpg");
      try
      {
        // The parent of the resolved file must be the storage directory itself. A caption such as
        // ../x resolves one level up, so it throws and ends in the failure toast.
        if (!baseDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile()))
          throw new IOException("Invalid file name: " + fileName);
        // createNewFile leaves an existing file in place, and the stream opened below then
        // overwrites its contents.
        file.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(file);
        // The JPEG quality is 75 on a 0 to 100 scale.
        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
        outputStream.close();
        Activity activity = this.pictureTarget.instagramListFragment.getActivity();
        // Toasts must run on the UI thread. A detached fragment gets none.
        if (activity != null)
          activity.runOnUiThread(new InstagramSaveSuccessToast(this));
      }
      catch (Exception e)
      {
        // Any failure reaches this path, including the name check and write errors.
        e.printStackTrace();
        Activity activity = this.pictureTarget.instagramListFragment.getActivity();
        if (activity != null)
          activity.runOnUiThread(new InstagramSaveFailureToast(this));
      }
    }
  }
}
