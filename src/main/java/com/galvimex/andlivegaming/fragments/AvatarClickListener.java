package com.galvimex.andlivegaming.fragments;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker; the host activity hands the picked image to
 * EditProfileFragment.activityResult, which uploads it.
 */
final class AvatarClickListener implements View.OnClickListener {

    static final int PICK_IMAGE = 1;

    final EditProfileFragment fragment;

    AvatarClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the activity, not the fragment, so the result with request code 1 arrives
        // in the activity's onActivityResult.
        fragment.getActivity().startActivityForResult(intent, PICK_IMAGE);
    }
}
