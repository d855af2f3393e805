/*
 * A single Robolectric test of the live question path: once the home is subscribed to the event's
 * Faye channel, a question pushed through GameRoutes opens the question screen from the home. A
 * second push, arriving while that question screen is in front, must produce a notification rather
 * than another screen. Both outcomes are checked through Robolectric's captured intents and
 * notifications.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.faye.FayeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import standin.GameRoutes;

/**
 * A question the game's operator starts reaches the app through the Faye server: the home screen
 * opens it, a question screen in front turns it into a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLiveMessagesTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule game = GameAccountTest.game();

    @Test
    public void aStartedQuestionOpensFromTheHomeAndIsNotifiedOnAQuestionScreen() throws Exception {
        GameAccountTest.logIn("amina@fans.example", "secret1");
        // Pushing only after this log line appears makes sure the question is sent after the
        // subscription.
        Device.runUntil(() -> ShadowLog.getLogsForTag("FayeClient").stream()
                .anyMatch(l -> l.msg.equals("channel subscribed:/game/k3y/events/e1")), 10000);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Empties the queue of started activities, so the next intent found is the one the push
        // caused.
        while (app.getNextStartedActivity() != null) {
            // the screens opened so far
        }

        GameRoutes.current().startQuestion("q12", 60);
        Device.advance(1000);
        Device.runUntil(() -> app.peekNextStartedActivity() != null, 10000);
        Intent intent = app.getNextStartedActivity();
        assertEquals(LGQuestionActivity.class.getName(), intent.getComponent().getClassName());
        // The question travels as a parcelable extra under the key "question".
        assertEquals("q12", ((Question) intent.getParcelableExtra("question")).id);

        // With the first question's screen now in front, the next push must not open a screen.
        Device.launch(LGQuestionActivity.class, intent);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        GameRoutes.current().startQuestion("q13", 60);
        Device.advance(1000);
        // Waits until a notification has been posted.
        Device.runUntil(() -> shadowOf(notifications).size() > 0, 10000);
        // No screen was started for q13.
        assertNull(app.getNextStartedActivity());
        // The notification's PendingIntent holds the intent that would open q13's question screen.
        Intent notified = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(LGQuestionActivity.class.getName(), notified.getComponent().getClassName());
        assertEquals("q13", ((Question) notified.getParcelableExtra("question")).id);
    }
}
