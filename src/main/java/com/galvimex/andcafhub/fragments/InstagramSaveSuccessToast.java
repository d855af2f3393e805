/*
 * Runnable that shows a short toast for a successful photo save, reaching the Instagram list
 * fragment through the save task's picture target for both the context and the message text.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.Toast;

import com.galvimex.andcafhub.R;

final class InstagramSaveSuccessToast implements Runnable {

    final InstagramPictureSaveTask saveListener;

    InstagramSaveSuccessToast(InstagramPictureSaveTask instagramPictureSaveTask) {
        saveListener = instagramPictureSaveTask;
    }

    @Override
    public final void run() {
        Toast.makeText(saveListener.pictureTarget.instagramListFragment.getActivity(),
                saveListener.pictureTarget.instagramListFragment
                        .getString(R.string.ch_instagram_save_photo_sucess),
                Toast.LENGTH_SHORT).show();
    }
}
