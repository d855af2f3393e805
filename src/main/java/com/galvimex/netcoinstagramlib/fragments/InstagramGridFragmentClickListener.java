/*
 * Click listener tied to one InstagramGridFragment, given at construction; each click only calls
 * that fragment's getActivity and keeps nothing from it.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.view.View;

final class InstagramGridFragmentClickListener implements android.view.View.OnClickListener {
  final InstagramGridFragment fragment;

  InstagramGridFragmentClickListener(InstagramGridFragment instagramfragment) {
    super();
    fragment = instagramfragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.getActivity();
  }

}
