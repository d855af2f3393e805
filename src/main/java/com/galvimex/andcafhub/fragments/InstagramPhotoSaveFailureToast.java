/*
 * Runnable that shows a short toast for a failed photo save, reaching the Instagram list fragment
 * through the picture target for both the context and the message text.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.Toast;

import com.galvimex.andcafhub.R;

final class InstagramPhotoSaveFailureToast implements Runnable {

    final InstagramPictureTarget photoSaver;

    InstagramPhotoSaveFailureToast(InstagramPictureTarget instagramPictureTarget) {
        photoSaver = instagramPictureTarget;
    }

    @Override
    public final void run() {
        Toast.makeText(photoSaver.instagramListFragment.getActivity(),
                photoSaver.instagramListFragment.getString(R.string.ch_instagram_save_photo_failure),
                Toast.LENGTH_SHORT).show();
    }
}
