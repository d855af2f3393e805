/*
 * Maps each data request to the Worker class that serves it and says whether that worker runs
 * blocking. DataService reads an int from the intent, looks up the constant with values()[type]
 * and instantiates workerClass through its public Context constructor.
 */
package com.galvimex.andcafhub.data;

import com.foxykeep.datadroid.interfaces.Worker;
import com.galvimex.andcafhub.workers.AllNewsWorker;
import com.galvimex.andcafhub.workers.GetBlockMatchesWorker;
import com.galvimex.andcafhub.workers.GetCalendarMatchesWorker;
import com.galvimex.andcafhub.workers.GetListVideosWorker;
import com.galvimex.andcafhub.workers.GetMatchLineupsWoker;
import com.galvimex.andcafhub.workers.GetMatchStatsWorker;
import com.galvimex.andcafhub.workers.GetMatchesAlertsWorker;
import com.galvimex.andcafhub.workers.GetTimelineEventsWorker;
import com.galvimex.andcafhub.workers.RegisterAllMatchAlertGSM;
import com.galvimex.andpush.workers.GetNotificationDetailGSM;
import com.galvimex.andpush.workers.RegisterManualAlertsNSApi;
import com.galvimex.andpush.workers.RegisterMatchAlertGSM;
import com.galvimex.andpush.workers.UnRegisterManualAlertsNSApi;
import com.galvimex.andpush.workers.UnRegisterMatchAlertGSM;
import com.galvimex.gsm.workers.GetMatchLineupWorker;
import com.galvimex.gsm.workers.GetRankingWorker;
import com.galvimex.gsm.workers.GetTeamsForCompWorker;
import com.galvimex.twitternetcolib.workers.VerifyCredentials;

public enum WorkerType {

	/**
	 * Constants are addressed by ordinal, so inserting, removing or reordering them changes which
	 * worker an already-built int refers to. GET_ALL_NEWS is the only blocking constant.
	 */
	GET_ALL_NEWS(AllNewsWorker.class, true),
    GET_NOTIFICATION_DETAILS(GetNotificationDetailGSM.class, false),
    VERIFY_TWITTER_CREDS(VerifyCredentials.class, false),

    GET_LIST_VIDEOS(GetListVideosWorker.class, false),

    ENABLE_PUSH_NOTIFICATION(RegisterManualAlertsNSApi.class, false),
    DISABLE_PUSH_NOTIFICATION(UnRegisterManualAlertsNSApi.class, false),


    GET_CALENDAR_RESULTS(GetCalendarMatchesWorker.class, false),

    GET_BLOCK_MATCH(GetBlockMatchesWorker.class, false),

    GET_MATCHES_ALERTS(GetMatchesAlertsWorker.class, false),
    REGISTER_MATCH_ALERT(RegisterMatchAlertGSM.class, false),
    UNREGISTER_MATCH_ALERT(UnRegisterMatchAlertGSM.class, false),
    REGISTER_ALL_MATCHES_ALERTS(RegisterAllMatchAlertGSM.class, false),
    GET_RANKINGS(GetRankingWorker.class, false),
    GET_MATCH_STATS(GetMatchStatsWorker.class, false),

    GET_MATCH_LINEUPS(GetMatchLineupWorker.class, false),
    GET_MATCH_LINEUPS2(GetMatchLineupsWoker.class, false),
    GET_MATCH_EVENTS(GetTimelineEventsWorker.class, false),

    GET_TEAMS_COMPETITION(GetTeamsForCompWorker.class, false);

	/**
	 * Must name a class with a public constructor taking Context, because DataService looks it up
	 * with getConstructor(Context.class).
	 */
	Class<? extends Worker> workerClass;
	/**
	 * True sends the worker down the blocking branch of DataService; false sends it down the async
	 * one.
	 */
	boolean blocking;

	WorkerType(Class<? extends Worker> clazz, boolean isBlocking) {
		workerClass = clazz;
		blocking = isBlocking;
	}

}
