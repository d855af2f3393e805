/*
 * Shrinks a TextView's font until its text fits within a maximum line count, and for multi-word
 * text also until every line break falls at a space. Attributes decide whether fitting is on and
 * what the line limit is. The starting text size is stored once, and each fit starts again from
 * it. Measure, layout, text and size changes all call adjustFontSize. The fontSizeAdjusted flag
 * lets it do work only once per text change, because onTextChanged is the only place that clears
 * the flag.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvimex.andlivegaming.StyleableIds;

@SuppressWarnings("deprecation")
public class FitMultiLinesTextView extends TextView {
  public static final String SPACE = " ";
  private boolean mFitFontEnabled = true;
  private Paint mPaint;
  private int mMaxLines = 1;
  private float mInitialTextSize;
  private boolean fontSizeAdjusted = false;

  public FitMultiLinesTextView(Context context) {
    super(context);
    initializeFontSize(context, null);
  }

  public FitMultiLinesTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initializeFontSize(context, attrs);
  }

  public FitMultiLinesTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initializeFontSize(context, attrs);
  }

  /**
   * This only sets the limit; it takes effect the next time a text change clears the flag.
   */
  public void setMaxLinesCustom(int maxLines) {
    this.mMaxLines = maxLines;
  }

  private void initializeFontSize(Context context, AttributeSet attrs) {
    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs,
        StyleableIds.SwitchAttrs, 0, 0);
      mFitFontEnabled = a.getBoolean(StyleableIds.SwitchAttrs_fitFontEnabled, true);
      a.recycle();

      final TypedArray b = context.obtainStyledAttributes(attrs,
        StyleableIds.ToolbarAttrs, 0, 0);

      mMaxLines = b.getInteger(StyleableIds.ToolbarAttrs_maxLines, 1);

      b.recycle();
    }
    // The size from XML becomes the base that every later fit shrinks down from. mPaint is a copy,
    // so trial sizes are measured without touching the view's own paint.
    mInitialTextSize = getTextSize();
    mPaint = new Paint();
    mPaint.set(getPaint());
  }

  private void adjustFontSize(String text, int width) {
    if (!fontSizeAdjusted) {
      if (!TextUtils.isEmpty(text) && width > 0) {
        float textWidth = mInitialTextSize;
        final String[] words = text.split(SPACE);
        int wordsCount = 0;
        // A single word is capped at one line, so it is shrunk rather than wrapped. Text with more
        // words is limited only by mMaxLines.
        int maxLinesWordCount = Integer.MAX_VALUE;
        if (words != null) {
          wordsCount = words.length;
        }

        if (wordsCount == 1) { // it is only a word
          maxLinesWordCount = 1;
        }
        final int textAreaWidth = width - getPaddingLeft() - getPaddingRight();

        mPaint.set(getPaint());
        mPaint.setTextSize(mInitialTextSize);

        int lines = getLineCountFromPaint(text, textAreaWidth);
        boolean cutAtSpace = isCutAtSpace(text, textAreaWidth);
        // The text fits at the starting size, so that size is restored in case an earlier fit had
        // shrunk it.
        if (lines <= mMaxLines && lines <= maxLinesWordCount && (wordsCount < 2 || cutAtSpace)) {
          if (getTextSize() != mInitialTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitialTextSize);
            requestLayout();
          }
        } else {
          // Steps the size down 1 px at a time, measuring again after each step, until the text
          // fits and breaks only at spaces, or until the size reaches 1 px. For example, starting
          // at 40 px with a limit of 2, text needing 3 lines at 40 px and 2 lines at 34 px ends at
          // 34 px.
          while ((lines > mMaxLines || lines > maxLinesWordCount || (wordsCount >= 2 && !cutAtSpace))
            && textWidth > 1.0f) {
            textWidth -= 1.0f;
            mPaint.setTextSize(textWidth);
            lines = getLineCountFromPaint(text, textAreaWidth);
            cutAtSpace = isCutAtSpace(text, textAreaWidth);
          }
          setTextSize(TypedValue.COMPLEX_UNIT_PX, textWidth);
          requestLayout();
        }
        fontSizeAdjusted = true;
      }
    }
  }

  /**
   * Walks the text line by line the same way getLineCountFromPaint does. It returns true only if
   * every break lands on a space within reach, and returns false as soon as a word would have to
   * be split or not a single character fits.
   */
  private boolean isCutAtSpace(String text, int textAreaWidth) {
    int start = 0;
    boolean result = false;
    while (start < text.length()) {
      int end = mPaint.breakText(text, start, text.length(), true, textAreaWidth, null);
      if (end == 0) {
        return result;
      }
      if (start + end < text.length()) {
        // The chunk takes one character past the part that fits, so a space right after the last
        // fitting character still counts as a break point.
        String chunk = text.substring(start, start + end + 1);
        int spaceIndex = chunk.lastIndexOf(SPACE);
        if (spaceIndex > 0) {
          start += spaceIndex;
        } else {
          return result;
        }
      } else {
        start += end;
      }
    }
    result = true;
    return result;
  }

  /**
   * Counts lines by asking the paint how many characters fit in the width each time. The next line
   * starts at the last space within reach, or, when there is none, the word is cut at the width.
   */
  private int getLineCountFromPaint(String text, int textAreaWidth) {
    int count = 0;
    int start = 0;
    while (start < text.length()) {
      int end = mPaint.breakText(text, start, text.length(), true, textAreaWidth, null);
      if (end == 0) {
        count = mMaxLines + 1; // nothing fits: report more lines than allowed
        break;
      }
      if (start + end < text.length()) {
        String chunk = text.substring(start, start + end + 1);
        int spaceIndex = chunk.lastIndexOf(SPACE);
        if (spaceIndex > 0) {
          start += spaceIndex;
        } else {
          start += end;
        }
      } else {
        start += end;
      }
      count++;
    }
    return count;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (mFitFontEnabled) {
      final int width = MeasureSpec.getSize(widthMeasureSpec);
      adjustFontSize(getText().toString(), width);
      // Keeps the full width offered by the parent as the measured width.
      setMeasuredDimension(width, getMeasuredHeight());
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    setMeasuredDimension(right - left, bottom - top);
    adjustFontSize(getText().toString(), right - left);
    if (changed) {
      // Setting the same text again fires onTextChanged, which clears the flag so the text is
      // fitted again for the new bounds.
      setText(getText());
    }
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    fontSizeAdjusted = false;
    if (mFitFontEnabled) {
      // getWidth is 0 before the first layout. In that case adjustFontSize does nothing and the
      // flag stays cleared for the measure pass.
      adjustFontSize(text.toString(), getWidth());
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    if (mFitFontEnabled) {
      // This reacts only to width changes. Because the flag stays set after a fit, it does work
      // only if no fit has happened since the last text change.
      if (w != oldw) {
        adjustFontSize(getText().toString(), w);
      }
    }
  }
}
