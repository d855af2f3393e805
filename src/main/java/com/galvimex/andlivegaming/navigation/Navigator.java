package com.galvimex.andlivegaming.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Question;

/**
 * Helper to navigate from an activity to another
 */
public final class Navigator {

    /**
     * Create the bundle sent to the event detail screen.
     *
     * @param event      Event selected by the user to view details
     * @return the bundle
     */
    public static Bundle eventBundle(Event event) {
        // Key "Events" must match the key the event detail screen reads back; note it differs in
        // case and plurality from "question".
        Bundle bundle = new Bundle();
        bundle.putParcelable("Events", event);
        return bundle;
    }

    /**
     * Create the bundle sent to the question detail screen.
     *
     * @param question Question selected by the user to answer
     * @return the bundle
     */
    public static Bundle questionBundle(Question question) {
        Bundle b = new Bundle();
        b.putParcelable("question", question);
        return b;
    }

    /**
     * Start home activity from the given context
     *
     * @param context Context to start home activity
     */
    public static void openHome(Context context) {
        // Navigation is delegated to the hosting context: if it does not implement the provider
        // interface, or returns a null intent, the call silently does nothing.
        if (context != null && context instanceof HomeIntentProvider) {
            Intent intent = ((HomeIntentProvider) context).getHomeIntent();
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Start ranking activity from the given context
     *
     * @param context Context to start ranking activity
     */
    public static void openRanking(Context context) {
        if (context != null && context instanceof RankingProvider) {
            Intent intent = ((RankingProvider) context).getRankingIntent();
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Start the event detail activity from the given context
     *
     * @param context Context to start the event detail activity
     * @param bundle   Bundle to pass extras to the event detail activity
     */
    public static void openEventDetail(Context context, Bundle bundle) {
        if (context != null && context instanceof EventDetailProvider) {
            Intent intent = ((EventDetailProvider) context).getEventDetailIntent();
            if (intent != null) {
                // A null bundle is allowed here; the intent is started without extras.
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Start the question detail activity from the given context
     *
     * @param context Context to start the question detail activity
     * @param bundle   Bundle to pass extras to the question detail activity
     */
    public static void openQuestionDetail(Context context, Bundle bundle) {
        if (context != null && context instanceof QuestionDetailProvider) {
            Intent intent = ((QuestionDetailProvider) context).getQuestionDetailIntent();
            if (intent != null) {
                // setFlags replaces any flags the provider put on the intent rather than adding to
                // them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike openEventDetail, there is no null check, so the bundle passed here must
                // not be null.
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Start the question stats activity from the given context
     *
     * @param context Context to start the question stats activity
     * @param bundle   Bundle to pass extras to the question stats activity
     */
    public static void openQuestionStats(Context context, Bundle bundle) {
        if (context != null && context instanceof QuestionStatsProvider) {
            Intent intent = ((QuestionStatsProvider) context).getQuestionStatsIntent();
            if (intent != null) {
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Start the leagues stats activity from the given context
     *
     * @param context Context to start the leagues stats activity
     */
    public static void openMyLeaguesStats(Context context) {
        if (context != null && context instanceof MyLeaguesStatsProvider) {
            Intent intent = ((MyLeaguesStatsProvider) context).getMyLeaguesStatsIntent();
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Go to the league detail from the given context
     *
     * @param context Context to go to the league detail
     * @param bundle   Bundle to pass extras to the league detail
     */
    public static void openLeagueDetail(Context context, Bundle bundle) {
        // The league detail is not started here; the context decides how to show it from the
        // bundle, which may be null.
        if (context != null && context instanceof LeagueDetailNavigator) {
            ((LeagueDetailNavigator) context).goToLeagueDetail(bundle);
        }
    }

    /**
     * Start the user profile activity from the given context
     *
     * @param context Context to start the user profile activity
     * @param bundle   Bundle to pass extras to the user profile activity
     */
    public static void openUserProfile(Context context, Bundle bundle) {
        if (context != null && context instanceof UserProfileProvider) {
            Intent intent = ((UserProfileProvider) context).getUserProfileIntent();
            if (intent != null) {
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Start the badges activity from the given context
     *
     * @param context Context to start the badges activity
     * @param bundle   Bundle to pass extras to the badges activity
     */
    public static void openBadgeInterface(Context context, Bundle bundle) {
        if (context != null && context instanceof BadgeInterfaceProvider) {
            Intent intent = ((BadgeInterfaceProvider) context).getBadgeInterfaceIntent();
            if (intent != null) {
                // setFlags overwrites provider flags, and the bundle below has no null check, so
                // callers must pass a non-null bundle.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    public static Bundle createQuestionStatsArgs(Question question) {
        return questionBundle(question);
    }

    /**
     * A Faye channel was subscribed: the application listens for its messages.
     */
    public static void onChannelSubscribed(Context context) {
        registerNetcoApp2(context);
    }

    /**
     * The gamer's own channel was subscribed: the application listens for its messages.
     */
    public static void onPushSubscribed(Context context) {
        registerNetcoApp2(context);
    }

    public static void registerNetcoApp2(Context context) {
        // Does nothing unless the context implements NetcoAppRegistrar.
        if (context != null && context instanceof NetcoAppRegistrar) {
            ((NetcoAppRegistrar) context).registerNetcoApp();
        }
    }
}
