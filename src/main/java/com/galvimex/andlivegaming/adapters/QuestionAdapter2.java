/*
 * Binds one Question to a recycled list row: it finds the row's child views once, caches them in a
 * QuestionViewHolder2 stored as the view's tag, then fills in the title, correctness icon, check
 * state, answer text, score and hint. The check box state is set first and then read back to
 * decide whether the hint line is shown. Row parity goes to the root layout through setEven. The
 * adapter is built with no initial data.
 */
package com.galvimex.andlivegaming.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.model.QuestionType;
import com.galvimex.andlivegaming.navigation.StringUtils;
import com.galvimex.utils.CheckableTextView;
import com.galvimex.utils.EvenRelativeLayout;

public final class QuestionAdapter2 extends com.foxykeep.datadroid.a.a_2 {

	public QuestionAdapter2() {
		super(null);
	}

	@Override
	public View a(int position, View convertView, ViewGroup root, Object item) {

		final Question question = (Question) item;
		// The tag is null the first time a view is bound. After that, the cached holder saves
		// repeated findViewById lookups on every rebind.
		QuestionViewHolder2 holder = (QuestionViewHolder2) convertView.getTag();
		Context context = convertView.getContext();

		// Position 0 is even, 1 is odd, and so on. The flag is only applied to the root layout at
		// the end.
		final boolean even = position % 2 == 0;

		if (holder == null) {

			holder = new QuestionViewHolder2(this);
			holder.rootLayout = (EvenRelativeLayout) convertView.findViewById(ViewIdResources.rootLayout);
			holder.title = (TextView) convertView.findViewById(ViewIdResources.title);
			holder.icon = (ImageView) convertView.findViewById(ViewIdResources.icon);
			holder.topDivider = convertView.findViewById(ViewIdResources.topDivider);
			holder.bottomDivider = convertView.findViewById(ViewIdResources.bottomDivider);
			holder.time = (TextView) convertView.findViewById(ViewIdResources.time);
			holder.hint = (TextView) convertView.findViewById(ViewIdResources.hint);
			holder.answer = (TextView) convertView.findViewById(ViewIdResources.answer);
			holder.answerLabel = (TextView) convertView.findViewById(ViewIdResources.answerLabel);
			holder.checkBox = (CheckableTextView) convertView.findViewById(ViewIdResources.checkBox);

			convertView.setTag(holder);
		}

		holder.title.setText(StringUtils.toUpperOrNull(question.title));
		// MCQ questions are judged by whether all answers are correct, and other types by whether
		// there is no wrong answer. In both cases a correct question gets icon level 1 and an
		// unchecked box, and an incorrect one gets level 0 and a checked box.
		if (question.questionType.equals(QuestionType.MCQ)) {
			holder.icon.setImageLevel(question.areAllAnswersCorrect() ? 1 : 0);
			holder.checkBox.setChecked(!question.areAllAnswersCorrect());
		} else {
			holder.icon.setImageLevel(question.hasNoWrongAnswer() ? 1 : 0);
			holder.checkBox.setChecked(!question.hasNoWrongAnswer());
		}
		holder.answer.setText(question.getMyAnswersText());
		// The label is the resolved string resource followed by " : ".
		holder.answerLabel.setText(context.getString(ColorResources.answerLabel) + " : ");

		if (!question.hasNoWrongAnswer()) {
			holder.checkBox.setText(question.getDisplayScoreWithSign());
		} else {
			holder.checkBox.setText(question.getDisplayScoreWithSign());
		}
		// Visibility is read back from the check box just set, so the hint appears only for
		// questions judged incorrect above.
		holder.hint.setVisibility(holder.checkBox.getChecked() ? View.VISIBLE : View.GONE);
		if (holder.checkBox.getChecked()) {
			// Null, empty and the literal text "null" all count as no detail and clear the hint. A
			// detail such as "offside" is shown as "(offside)".
			if (question.getAnswerDetail() != null && question.getAnswerDetail().length() > 0 && !question.getAnswerDetail().equals("null")) {
				holder.hint.setText("(" + question.getAnswerDetail() + ")");
			} else {
				holder.hint.setText("");
			}
		}
		holder.rootLayout.setEven(even);
		return convertView;
	}

	@Override
	public int getLayoutId() {
		return LayoutResources.questionItem;
	}

}
