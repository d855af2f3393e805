/*
 * Robolectric tests of the game's event screens, reusing GameAccountTest's rule and login helpers.
 * GameRoutes.current() serves the game's data and also lets a test push live changes
 * (startQuestion, endQuestion) that reach the app over its Faye channel. homeListening() waits for
 * the channel subscription before a test pushes anything. questionOpened() empties the queue of
 * started activities, so the next intent captured is the one the push caused. The tests then
 * follow screens with Device and check views, recorded requests and the answers the server stored.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andlivegaming.adapters.QuestionAdapter2;
import com.galvimex.andlivegaming.views.AnswersView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.GameRoutes;

/**
 * The game's events: the home lists them, an event shows its questions and the gamer's rank, and
 * the gamer answers a question the game opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEventsTest {
    /**
     * The same chain as the account tests: a new server before each test and a quiet device after
     * it.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule game = GameAccountTest.game();

    /** Logs in and waits until the home listens to the live event's channel. */
    static LGHomeActivity homeListening(String email, String password) {
        LGHomeActivity home = GameAccountTest.logIn(email, password);
        // The push that follows must come after the subscription, so the test waits up to 10 s for
        // FayeClient to log it.
        Device.runUntil(() -> ShadowLog.getLogsForTag("FayeClient").stream()
                .anyMatch(l -> l.msg.equals("channel subscribed:/game/k3y/events/e1")), 10000);
        return home;
    }

    /** The question screen that the game opens on the home when it starts the question. */
    static LGQuestionActivity questionOpened(String questionId) throws Exception {
        // Logs in as Kofi; the answer assertions below use his user id, 102.
        homeListening("kofi@fans.example", "secret2");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each getNextStartedActivity() call removes one intent, so the loop empties the queue and
        // the next intent found is one started after the push.
        while (app.getNextStartedActivity() != null) {
            // the screens opened so far
        }
        // The countdown test below shows that the second argument sets how long the question stays
        // open: the stats open after 60 s but within 121 s.
        GameRoutes.current().startQuestion(questionId, 120);
        // Lets delayed main-looper work, such as handling the pushed message, run before the wait.
        Device.advance(1000);
        Device.runUntil(() -> app.peekNextStartedActivity() != null, 10000);
        // The home asks the application to start the question screen, so the intent is taken from
        // the application's queue and launched here.
        return Device.launch(LGQuestionActivity.class, app.getNextStartedActivity());
    }

    private static void tap(View view, float x, float y) {
        // DOWN and then UP at the same point, 50 ms apart, sent through dispatchTouchEvent so the
        // view's own touch handling treats it as a tap on that point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theHomeListsTheLiveAndUpcomingEventsWithTheirMatchesAndThePastOnes() {
        LGHomeActivity home = GameAccountTest.logIn("amina@fans.example", "secret1");
        ListView events = (ListView) home.findViewById(R.id.list);
        // The list is ready once its adapter holds all three events; that takes both a network
        // answer and main-looper work, so the test polls instead of asserting once.
        Device.runUntil(() -> events.getAdapter() != null && events.getAdapter().getCount() == 3, 10000);
        // The request is matched by host as well as by path because the server records requests to
        // several hosts; both matches come in a single comma-separated request.
        assertTrue(GameAccountTest.server.requests().stream().anyMatch(r -> r.host.equals("cdn.sportsfeed.example")
                && r.path.contains("get_matchs_sheet_heads/27031,27032")));
        // runUntil works as an assertion here: it throws if the past-events request is not made
        // within 10 s.
        Device.runUntil(() -> GameAccountTest.asked("/events/_/past_events"), 10000);
    }

    @Test
    public void anEventShowsItsOpenQuestionsTheGamersRankAndItsRanking() throws Exception {
        LGHomeActivity home = GameAccountTest.logIn("amina@fans.example", "secret1");
        ListView events = (ListView) home.findViewById(R.id.list);
        Device.runUntil(() -> events.getAdapter() != null && events.getAdapter().getCount() == 3, 10000);
        // Clicks the first row, which the events worker test shows is the event in progress.
        events.performItemClick(events.getChildAt(0), 0, 0);
        Activity detail = Device.follow(home);
        assertEquals(LGEventDetailActivity.class, detail.getClass());
        Device.runUntil(() -> GameAccountTest.asked("/events/e1/my_rank")
                && GameAccountTest.asked("/events/e1/questions/_/with_my_answers"), 10000);
        ListView questions = (ListView) detail.findViewById(R.id.list);
        // The event has two open questions before any push.
        Device.runUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2, 10000);
        Device.runUntil(() -> GameAccountTest.asked("/competitions/c1/events/e1/ranking/_/pages/p1/l30"), 10000);

        // the game gives the man of the match's result: the question leaves the Questions tab for the
        // Results tab, with the gamer's answer and the points she earned
        GameRoutes.current().endQuestion("q13", "a132");
        Device.advance(1000);
        // Once q13 is scored, the open list shrinks from 2 to 1, and q13 moves to the results
        // list.
        Device.runUntil(() -> questions.getAdapter().getCount() == 1, 10000);
        // The results list has no id of its own here, so it is found by searching the screen's
        // whole view tree.
        ListView results = resultsList(detail.getWindow().getDecorView());
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("MAN OF THE MATCH", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("The captain", ((TextView) row.findViewById(R.id.answer)).getText().toString());
        // The checkBox view shows the points earned, not a check mark.
        assertEquals("+10", ((TextView) row.findViewById(R.id.checkBox)).getText().toString());
    }

    /** The Results tab's list: the one whose rows are results. */
    private static ListView resultsList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof QuestionAdapter2) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = resultsList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void theAnswerChosenIsSentAndTheQuestionsStatsShow() throws Exception {
        LGQuestionActivity question = questionOpened("q12");
        AnswersView answers = (AnswersView) question.findViewById(R.id.answers_view);
        // Taps a quarter of the way across and nine tenths of the way down; the assertion below
        // expects this to pick answer a122.
        tap(answers, answers.getWidth() / 4f, answers.getHeight() * 0.9f);
        question.findViewById(R.id.submit_button).performClick();
        // Submitting must make the question screen start the stats screen.
        Device.runUntil(() -> shadowOf(question).peekNextStartedActivity() != null, 10000);
        // Exactly one answer was stored, for gamer 102 on q12.
        assertEquals(Collections.singletonList("a122"), GameRoutes.current().answersOf("102", "q12"));
        // The question screen finishes itself, so follow() pauses it as it opens the stats screen.
        assertTrue(question.isFinishing());
        Activity stats = Device.follow(question);
        assertEquals(LGQuestionStatsActivity.class, stats.getClass());
        TextView statement = (TextView) stats.findViewById(R.id.question_statement);
        // The statement appears only after the stats request comes back, hence the wait.
        Device.runUntil(() -> "What will the final score be?".equals(statement.getText().toString()), 10000);
        assertTrue(GameAccountTest.asked("/events/e1/questions/q12/with_my_answers"));
    }

    @Test
    public void aScoredQuestionOpensItsResultWithThePointsEarned() throws Exception {
        homeListening("kofi@fans.example", "secret2");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // the screens opened so far
        }
        // Scores q31 with a311 as the right answer; the result screen below shows 1-0 as both
        // Kofi's answer and the right one.
        GameRoutes.current().endQuestion("q31", "a311");
        Device.advance(1000);
        Device.runUntil(() -> app.peekNextStartedActivity() != null, 10000);
        Intent started = app.getNextStartedActivity();
        assertEquals(LGResultActivity.class.getName(), started.getComponent().getClassName());
        Activity result = Device.launch(LGResultActivity.class, started);
        TextView points = (TextView) result.findViewById(R.id.points_earned);
        // The points text is filled in later, so the test waits for "+30".
        Device.runUntil(() -> "+30".equals(points.getText().toString()), 10000);
        assertEquals("Your answer: 1-0", ((TextView) result.findViewById(R.id.your_answer)).getText().toString());
        assertEquals("Right answer : 1-0", ((TextView) result.findViewById(R.id.answer)).getText().toString());
    }

    @Test
    public void whenTheCountdownRunsOutTheQuestionsStatsOpen() throws Exception {
        LGQuestionActivity question = questionOpened("q12");
        // 60 s into the 120 s question, nothing has opened yet.
        Device.advance(60000);
        assertTrue(shadowOf(question).peekNextStartedActivity() == null);
        // 121 s in, the countdown has ended and the stats screen has been started without any tap.
        Device.advance(61000);
        assertEquals(LGQuestionStatsActivity.class.getName(),
                shadowOf(question).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submittingWithNoAnswerChosenSendsNothing() throws Exception {
        LGQuestionActivity question = questionOpened("q12");
        // Submits with no answer picked.
        question.findViewById(R.id.submit_button).performClick();
        Device.run();
        // The refusal is shown as a toast, and the checks below confirm nothing was stored or
        // requested.
        assertEquals(question.getString(R.string.lg_no_answer_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(GameRoutes.current().answersOf("102", "q12").isEmpty());
        assertTrue(!GameAccountTest.asked("/questions/q12/answer"));
    }
}
