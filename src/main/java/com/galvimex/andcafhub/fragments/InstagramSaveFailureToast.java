/*
 * Runnable that shows a short toast for a failed photo save, reaching the Instagram list fragment
 * through the save task's picture target; it uses the same message as
 * InstagramPhotoSaveFailureToast.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.Toast;

import com.galvimex.andcafhub.R;

final class InstagramSaveFailureToast implements Runnable {

    final InstagramPictureSaveTask saveListener;

    InstagramSaveFailureToast(InstagramPictureSaveTask instagramPictureSaveTask) {
        saveListener = instagramPictureSaveTask;
    }

    @Override
    public final void run() {
        Toast.makeText(saveListener.pictureTarget.instagramListFragment.getActivity(),
                saveListener.pictureTarget.instagramListFragment
                        .getString(R.string.ch_instagram_save_photo_failure), Toast.LENGTH_SHORT)
                .show();
    }
}
