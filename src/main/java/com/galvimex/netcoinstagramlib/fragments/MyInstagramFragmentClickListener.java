/*
 * Click listener tied to one MyInstagramFragment, given at construction; each click only calls
 * that fragment's getActivity and keeps nothing from it.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.view.View;

final class MyInstagramFragmentClickListener implements android.view.View.OnClickListener {
  final MyInstagramFragment fragment;

  MyInstagramFragmentClickListener(MyInstagramFragment myinstagramfragment) {
    super();
    fragment = myinstagramfragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.getActivity();
  }

}
