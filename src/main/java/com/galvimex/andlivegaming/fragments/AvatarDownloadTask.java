/*
 * Downloads an image from a URL off the main thread and hands the decoded bitmap to the
 * edit-profile fragment's avatar upload. doInBackground runs fetchBitmap on a worker thread, and
 * its result reaches onPostExecute on the UI thread, which forwards only a non-null bitmap.
 */
package com.galvimex.andlivegaming.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

public final class AvatarDownloadTask extends AsyncTask<Void, Void, Bitmap> {
    private Bitmap bitmap;
    final EditProfileFragment fragment;
    private String url;

    public AvatarDownloadTask(EditProfileFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override // android.os.AsyncTask
    protected final Bitmap doInBackground(Void[] voidArr) {
        return fetchBitmap();
    }

    /**
     * Any exception while opening or decoding leaves bitmap null, as does a stream decodeStream
     * cannot decode, and then no upload follows.
     */
    private Bitmap fetchBitmap() {
        try {
            InputStream is = new URL(this.url).openConnection().getInputStream();
            this.bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            // download failed; nothing to upload
        }
        return this.bitmap != null ? this.bitmap : null;
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Bitmap result) {
        Bitmap res = result;
        if (res != null) {
            this.fragment.uploadAvatar(res);
        }
    }
}
