/*
 * Orders result questions by their sortKey strings through StringUtils.compare, the same rule
 * QuestionComparator applies to event questions.
 */
package com.galvimex.andlivegaming.data.workers;

import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.navigation.StringUtils;

import java.util.Comparator;

final class ResultComparator implements Comparator {
	final GetEventResultsWorker worker;
	ResultComparator(GetEventResultsWorker worker) {
		this.worker = worker;
	}
	@Override
	public final int compare(Object obj, Object obj1) {
		// Casting fails with ClassCastException for any element that is not a Question.
		Question question = (Question) obj;
		Question question1 = (Question) obj1;
		return StringUtils.compare(question.sortKey, question1.sortKey);
	}
}
