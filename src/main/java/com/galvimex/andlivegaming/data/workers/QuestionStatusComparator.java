/*
 * Orders questions so that any whose gameStatus is IN_PROGRESS come before all others, and breaks
 * every remaining tie by sortKey through StringUtils.compare.
 */
package com.galvimex.andlivegaming.data.workers;

import com.galvimex.andlivegaming.model.GameStatus;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.navigation.StringUtils;

import java.util.Comparator;

final class QuestionStatusComparator implements Comparator {
	final GetEventQuestionsWorker worker;
	QuestionStatusComparator(GetEventQuestionsWorker worker) {
		this.worker = worker;
	}
	@Override
	public final int compare(Object obj, Object obj1) {
		Question question = (Question) obj;
		Question question1 = (Question) obj1;
		// Trace: if both are IN_PROGRESS the condition is false and sortKey decides; if only the
		// first is IN_PROGRESS the result is -1; if only the second is, it is 1; otherwise sortKey
		// decides.
		if (question.gameStatus != question1.gameStatus || question1.gameStatus != GameStatus.IN_PROGRESS) {
			if (question.gameStatus == GameStatus.IN_PROGRESS)
				return -1;
			if (question1.gameStatus == GameStatus.IN_PROGRESS)
				return 1;
		}
		return StringUtils.compare(question.sortKey, question1.sortKey);
	}
}
