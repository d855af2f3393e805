/*
 * Lets the children inside a sliding drawer's handle receive their own touches instead of the
 * drawer taking them. After inflation the handle is kept if it is a ViewGroup. A touch inside any
 * child's hit rectangle is not intercepted, and every other touch gets the normal drawer handling.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;

public class ClickableSlidingDrawer extends SlidingDrawer {

  private ViewGroup mHandleLayout;
  private final Rect mHitRect = new Rect();

  public ClickableSlidingDrawer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClickableSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    final View handle = getHandle();
    if (handle instanceof ViewGroup) {
      mHandleLayout = (ViewGroup) handle;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean result = false;
    if (mHandleLayout != null) {
      final int childCount = mHandleLayout.getChildCount();
      // Child hit rects are relative to their parent, so the touch is shifted into the handle's
      // space: a touch at x=120 with the handle at x=100 is tested as x=20.
      final int touchX = (int) (event.getX() - mHandleLayout.getX());
      final int touchY = (int) (event.getY() - mHandleLayout.getY());
      // One Rect is reused so that no object is allocated on each touch event.
      Rect hitRect = mHitRect;
      View child;
      for (int i = 0; i < childCount; ++i) {
        child = mHandleLayout.getChildAt(i);
        child.getHitRect(hitRect);
        if (hitRect.contains(touchX, touchY)) {
          // Returning false leaves the event to the child, so a button in the handle can be tapped
          // without the drawer sliding.
          return result;
        }
      }
    }
    result = super.onInterceptTouchEvent(event);
    return result;
  }
}
