/*
 * Gives a view focus when it is touched.
 */
package com.galvimex.andcafhub.fragments;

import android.view.MotionEvent;
import android.view.View;

final class InstagramTouchListener
  implements View.OnTouchListener
{
  final InstagramConnexionFragment instagramConnexionFragment;

  InstagramTouchListener(InstagramConnexionFragment fragment)
  {
    this.instagramConnexionFragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Cases 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP.
    case 0:
    case 1:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    // Returning false leaves the event to the view's own handling.
    return false;
  }
}
