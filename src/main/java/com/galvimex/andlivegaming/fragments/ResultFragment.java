/*
 * Shows the outcome of one answered question. The question and event ids from the arguments go
 * into a GET_ONE_QUESTION request, and a successful result is stored in mQuestion and rendered by
 * initializeView as the points earned, the user's chosen answers, a right, wrong or poll look, and
 * the correct answers. Failures are ignored, leaving the views as inflated. The share button and
 * the share menu item both build the same plain-text ACTION_SEND intent from mQuestion, and both
 * do nothing until the question has loaded.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.andlivegaming.BoolResources;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Answer;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.model.QuestionType;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.utils.AlphaButton;

import java.util.ArrayList;

public class ResultFragment extends NetcoDataFragment implements OnClickListener {

    protected TextView pointsEarned;
    protected ImageView imageView;
    protected TextView questionName;
    protected TextView yourAnswer;
    protected LinearLayout goodOrBadLayout;
    protected TextView goodOrBad;
    protected TextView answer;
    protected String questionId;
    protected String eventId;
    protected AlphaButton share;
    /**
     * Null until GET_ONE_QUESTION succeeds; both share paths check it before building the intent.
     */
    protected Question mQuestion;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the share menu item never appears.
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are bound before the request is sent, so they are set when initializeView runs
        // on the result.
        initView();

        questionId = getArguments().getString("question_id");
        eventId = getArguments().getString("event_id");
        
        // The two ids are passed on under the same keys they were read from.
        Bundle requestArgs = new Bundle();
        requestArgs.putString("question_id", questionId);
        requestArgs.putString("event_id", eventId);
        loadRequest(RequestType.GET_ONE_QUESTION, requestArgs);
    }
    
    protected void initView() {
        pointsEarned = (TextView) findViewById(ViewIdResources.points_earned);
        imageView = (ImageView) findViewById(ViewIdResources.result_image);
        questionName = (TextView) findViewById(ViewIdResources.question_name);
        yourAnswer = (TextView) findViewById(ViewIdResources.your_answer);
        goodOrBadLayout = (LinearLayout) findViewById(ViewIdResources.good_or_bad_layout);
        goodOrBad = (TextView) findViewById(ViewIdResources.good_or_bad);
        answer = (TextView) findViewById(ViewIdResources.answer);
        share = (AlphaButton) findViewById(ViewIdResources.share);
        share.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_result, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        switch (requestType) {
        case GET_ONE_QUESTION:
            Question question = resultData.getParcelable("question");
            // A result without a "question" parcelable leaves the screen unchanged.
            if (question != null) {
                this.mQuestion = question;
                initializeView(mQuestion);
            }
            break;
        }

    }

    protected void initializeView(Question question) {

        questionName.setText(question.question);

        // Collects the Answer objects whose id appears in myAnswers, in myAnswers order; ids with
        // no matching answer are skipped, and an id listed twice adds its answer twice.
        ArrayList<Answer> AnswerICHE = new ArrayList<Answer>();
        for (String id : question.myAnswers) {
            for (Answer answer : question.answers) {
                if (id.equals(answer.id)) {
                    AnswerICHE.add(answer);
                }

            }
        }

        pointsEarned.setText("+" + question.pointsEarned);
        String yourAnswerStr = "";

        // Joins the chosen answers with ", " and then trims the final separator. Example: "A" and
        // "B" give "A, B, " and then "A, B"; a single "A" stays "A"; no match leaves only the
        // label.
        if (AnswerICHE.size() > 1) {
            for (int i = 0; i < AnswerICHE.size(); i++) {
                yourAnswerStr += AnswerICHE.get(i).answer + ", ";
            }
        } else if (AnswerICHE.size() == 1) {
            yourAnswerStr += AnswerICHE.get(0).answer;
        }

        if (yourAnswerStr.endsWith(", ")) {
            yourAnswerStr = yourAnswerStr.substring(0, yourAnswerStr.length() - 2);
        }

        yourAnswer.setText(getString(ColorResources.your_answer_label) + " " + yourAnswerStr);

        // A POLL always uses the good colours and the poll label and hides the correct-answer
        // line. An MCQ is judged by areAllAnswersCorrect and any other type by hasNoWrongAnswer,
        // each choosing the right or wrong image, colour and points background.
        if (question.questionType.equals(QuestionType.POLL)) {

            imageView.setImageResource(DrawableResources.result_poll);
            goodOrBadLayout.setBackgroundColor(getResources().getColor(StringResources.result_good));
            pointsEarned.setBackgroundResource(DrawableResources.points_good_background);

            goodOrBad.setVisibility(View.VISIBLE);
            goodOrBad.setText(getString(ColorResources.poll_result_label));
            this.answer.setVisibility(View.GONE);

        } else if (question.questionType.equals(QuestionType.MCQ)) {
            goodOrBad.setVisibility(View.GONE);

            if (!question.areAllAnswersCorrect()) {
                imageView.setImageResource(DrawableResources.result_wrong);
                goodOrBadLayout.setBackgroundColor(getResources().getColor(StringResources.result_bad));
                pointsEarned.setBackgroundResource(DrawableResources.points_bad_background);
            } else {
                imageView.setImageResource(DrawableResources.result_right);
                goodOrBadLayout.setBackgroundColor(getResources().getColor(StringResources.result_good));
                pointsEarned.setBackgroundResource(DrawableResources.points_good_background);
            }
        } else {
            goodOrBad.setVisibility(View.GONE);

            if (!question.hasNoWrongAnswer()) {
                imageView.setImageResource(DrawableResources.result_wrong);
                goodOrBadLayout.setBackgroundColor(getResources().getColor(StringResources.result_bad));
                pointsEarned.setBackgroundResource(DrawableResources.points_bad_background);
            } else {
                imageView.setImageResource(DrawableResources.result_right);
                goodOrBadLayout.setBackgroundColor(getResources().getColor(StringResources.result_good));
                pointsEarned.setBackgroundResource(DrawableResources.points_good_background);
            }
        }

        // With several answers, only those flagged isRightAnswer are counted and joined; a single
        // answer is counted without checking its flag. Example: three answers with two flagged
        // give numberAnswers 2 and the plural label; none flagged gives 0, the singular label and
        // an empty list.
        int numberAnswers = 0;
        // This local shadows the answer field, which is why the TextView is reached through
        // this.answer below.
        String answer = "";
        if (question.answers.size() > 1) {
            for (int i = 0; i < question.answers.size(); i++) {
                Answer ans = question.answers.get(i);
                if (ans.isRightAnswer) {
                    numberAnswers++;
                    answer += ans.answer + ", ";
                }

            }
        } else if (question.answers.size() == 1) {
            numberAnswers++;
            answer += question.answers.get(0).answer;
        }

        if (answer.endsWith(", ")) {
            answer = answer.substring(0, answer.length() - 2);
        }

        if (numberAnswers > 1) {
            this.answer.setText(getString(ColorResources.right_answers_label) + " : " + answer);
        } else {
            this.answer.setText(getString(ColorResources.right_answer_label) + " : " + answer);
        }

    }

    /**
     * Errors show no message; the views keep their inflated content.
     */
    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {

    }

    /**
     * Builds the same intent as onOptionsItemSelected: share_text, then the question text, then
     * share_link_format filled with the app's package name.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == ViewIdResources.share) {
            if(mQuestion != null) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        getString(ColorResources.share_text) + " " + mQuestion.question + " "
                                + String.format(getString(ColorResources.share_link_format), getActivity()
                                        .getApplicationContext().getPackageName()));
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(ColorResources.share_subject));
                startActivity(Intent.createChooser(intent, getString(ColorResources.share_chooser_title)));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the share item, which onOptionsItemSelected handles alongside the button.
        inflater.inflate(BoolResources.result_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only when the intent was sent; before the question loads, the click falls
        // through to the superclass.
        if(item.getItemId() == ViewIdResources.share && mQuestion != null) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,
                    getString(ColorResources.share_text) + " " + mQuestion.question + " "
                            + String.format(getString(ColorResources.share_link_format), getActivity()
                                    .getApplicationContext().getPackageName()));
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(ColorResources.share_subject));
            startActivity(Intent.createChooser(intent, getString(ColorResources.share_chooser_title)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
