/*
 * Orders Question objects by their sortKey strings, leaving the comparison itself to
 * StringUtils.compare.
 */
package com.galvimex.andlivegaming.data.workers;

import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.navigation.StringUtils;

import java.util.Comparator;

final class QuestionComparator implements Comparator {
	final GetEventQuestionsWorker worker;
	QuestionComparator(GetEventQuestionsWorker worker) {
		this.worker = worker;
	}
	@Override
	public final int compare(Object obj, Object obj1) {
		// Both arguments are cast, so passing anything other than a Question throws
		// ClassCastException.
		Question question = (Question) obj;
		Question question1 = (Question) obj1;
		return StringUtils.compare(question.sortKey, question1.sortKey);
	}
}
