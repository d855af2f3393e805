/*
 * A vertical LinearLayout that adds its own label TextView at index 0, before any inflated child,
 * so the label sits above the field. When an EditText is added, the layout takes its hint as the
 * label text and attaches a text watcher and a focus listener to it. updateLabelVisibility decides
 * from focus and text whether the label or the hint is shown.
 */
package com.galvimex.andcafhub.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps an EditText: once the field has focus or text, its hint moves into a label above it.
 */
public class FloatLabelLayout extends LinearLayout {

    final TextView mLabel;
    EditText mEditText;
    CharSequence mHint;

    public FloatLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mLabel.setVisibility(View.INVISIBLE);
        // The addView override passes the label straight through, since a plain TextView is not an
        // EditText.
        addView(mLabel, 0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            mEditText = (EditText) child;
            mHint = mEditText.getHint();
            mLabel.setText(mHint);
            // setOnFocusChangeListener replaces any focus listener set on the field earlier.
            mEditText.addTextChangedListener(new LabelTextWatcher(this));
            mEditText.setOnFocusChangeListener(new LabelFocusListener(this));
        }
        super.addView(child, index, params);
    }

    /**
     * show is true while the field has focus or any text. Each branch runs only when the label's
     * visibility has to change, so repeated calls in the same state do nothing.
     */
    void updateLabelVisibility(boolean animate) {
        final boolean show = mEditText.hasFocus() || !TextUtils.isEmpty(mEditText.getText());
        if (show && mLabel.getVisibility() != View.VISIBLE) {
            mLabel.setVisibility(View.VISIBLE);
            // The hint is cleared so it does not appear in the field while the label carries it.
            mEditText.setHint(null);
            // With animate false the alpha already starts at 1, so the animation below has nothing
            // to change. setListener(null) drops the listener left by an earlier fade-out.
            mLabel.setAlpha(animate ? 0f : 1f);
            mLabel.animate().alpha(1f).setListener(null);
        } else if (!show && mLabel.getVisibility() == View.VISIBLE) {
            // A duration of 0 when not animating makes the fade end at once.
            mLabel.animate().alpha(0f).setDuration(animate ? 200 : 0).setListener(new LabelAnimatorListener(this));
        }
    }
}
