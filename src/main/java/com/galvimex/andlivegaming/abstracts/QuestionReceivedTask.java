package com.galvimex.andlivegaming.abstracts;

import com.galvimex.andlivegaming.model.Question;

/**
 * Runnable that carries a parsed question and its message type from onMessage to the fragment's
 * handler, where run calls onQuestionReceived with both.
 */
final class QuestionReceivedTask implements Runnable {

    final NetcoDataFragment fragment;
    final String type;
    final Question question;

    QuestionReceivedTask(NetcoDataFragment pFragment, String pType, Question pQuestion) {
        fragment = pFragment;
        type = pType;
        question = pQuestion;
    }

    @Override
    public final void run() {
        fragment.onQuestionReceived(type, question);
    }
}
