/*
 * Caches the child views of one question row so QuestionAdapter2 looks them up once per view and
 * reuses them on later binds. owner records the adapter that created the holder.
 */
package com.galvimex.andlivegaming.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.utils.CheckableTextView;
import com.galvimex.utils.EvenRelativeLayout;

final class QuestionViewHolder2 {
	
	final QuestionAdapter2 owner;
	
	QuestionViewHolder2(QuestionAdapter2 owner) {
		this.owner = owner;
	}
	
	EvenRelativeLayout rootLayout;
	TextView title;
	ImageView icon;
	View topDivider;
	View bottomDivider;
	TextView time;
	TextView hint;
	TextView answer;
	TextView answerLabel;
	CheckableTextView checkBox;
	
}
