/*
 * Click listener tied to one InstagramFragment, given at construction; each click only calls that
 * fragment's getActivity and keeps nothing from it.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.view.View;

final class InstagramFragmentClickListener implements android.view.View.OnClickListener {
  final InstagramFragment fragment;

  InstagramFragmentClickListener(InstagramFragment instagramfragment) {
    super();
    fragment = instagramfragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.getActivity();
  }

}
