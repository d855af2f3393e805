/*
 * Shows Instagram pictures through one ViewSwitcher and one fragment container. If a token is
 * already saved, creation moves straight to switcher child 1 and the picture list. Otherwise the
 * login button's listener is the way in. Both fragments are placed in R.id.FragmentInstagram under
 * fixed tags, and back handling, savePhoto and sharePhoto use those tags to find the current list
 * fragment again. Request callbacks from the base class are ignored here.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.InstagramConnexionFragment;
import com.galvimex.andcafhub.fragments.InstagramListFragment;
import com.galvimex.netcoinstagramlib.HttpUtils;

/**
 * Instagram pictures
 */
public class InstagramActivity extends NetcoDataUpActivity {

    /**
     * Tags used when the fragments are added to the container. The display and photo methods look
     * fragments up by these same strings, so renaming one on only one side breaks reuse and
     * forwarding.
     */
    public static final String FRAGMENT_TAG_INSTAGRAM_CONNEXION = "FRAGMENT_TAG_INSTAGRAM_CONNEXION";
    public static final String FRAGMENT_TAG_INSTAGRAM_PICTURES = "FRAGMENT_TAG_INSTAGRAM_PICTURES";
    ViewSwitcher mViewSwitcher;

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);


        // The login listener is wired on every creation, even when a saved token skips the login
        // view below.
        findViewById(R.id.instagram_login).setOnClickListener(new InstagramConnectClickListener(this));

        // With a token stored, the login child is skipped and the pictures load at once. Without
        // one, the switcher stays on the child the layout shows first.
        if (HttpUtils.hasSavedToken(this)) {
            mViewSwitcher.setDisplayedChild(1);
            displayFragmentPictures();
        }
    }

    /**
     * The picture list gets the first chance to consume Back; if it reports no override, the
     * activity finishes rather than popping anything. With the connection fragment shown on child
     * 1, Back returns to child 0 and the activity stays open. Any other state falls through to the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.FragmentInstagram);
        if (null != fragment && fragment instanceof InstagramListFragment) {
            if (!((InstagramListFragment) fragment).onBackPressedIsOverride()) {
                finish();
            }
        } else if (null != fragment && fragment instanceof InstagramConnexionFragment &&
                mViewSwitcher.getDisplayedChild() == 1) {
            mViewSwitcher.setDisplayedChild(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_instagram_phone);
    }

    @Override
    protected WorkerType getWorkerTypeByOrdinal(int worker) {
        return null;
    }

    /**
     * Reuses the fragment already registered under the connexion tag instead of creating a second
     * one. replace drops whatever the container held before.
     */
    public void displayFragmentConnexion() {
        InstagramConnexionFragment instagramConnexionFragment = getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_INSTAGRAM_CONNEXION) == null ? new InstagramConnexionFragment() : (InstagramConnexionFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_INSTAGRAM_CONNEXION);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.FragmentInstagram, instagramConnexionFragment, FRAGMENT_TAG_INSTAGRAM_CONNEXION);
        ft.commit();
    }

    /**
     * Same reuse-or-create pattern as displayFragmentConnexion, under the pictures tag that
     * savePhoto and sharePhoto search for.
     */
    public void displayFragmentPictures() {
        InstagramListFragment fragment = getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_INSTAGRAM_PICTURES) == null ? new InstagramListFragment() : (InstagramListFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_INSTAGRAM_PICTURES);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.FragmentInstagram, fragment, FRAGMENT_TAG_INSTAGRAM_PICTURES);
        ft.commit();
    }

    /**
     * The call is forwarded only when the list fragment exists and is visible. Otherwise it is
     * dropped without notice, for example while the login view is showing.
     */
    public void savePhoto() {
        final InstagramListFragment listFragment = (InstagramListFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_INSTAGRAM_PICTURES);
        if (null != listFragment && listFragment.isVisible()) {
            listFragment.savePhoto();
        }
    }

    /**
     * position is passed through unchanged, behind the same existence and visibility guard as
     * savePhoto.
     */
    public void sharePhoto(int position) {
        final InstagramListFragment listFragment = (InstagramListFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_INSTAGRAM_PICTURES);
        if (null != listFragment && listFragment.isVisible()) {
            listFragment.sharePhoto(position);
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType worker, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(WorkerType worker, Bundle resultData) {

    }

}
