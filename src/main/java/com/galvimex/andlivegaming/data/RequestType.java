/*
 * Maps each kind of request to the worker classes that LiveGamingService runs for it, in array
 * order, and to a flag choosing its caching branch. The service looks a constant up by its
 * ordinal, so the order of the constants is part of the contract with whoever builds the intent.
 * Every constant here passes one class, so each array holds a single worker, and the constructor
 * turns caching off for all of them.
 */
package com.galvimex.andlivegaming.data;

import com.foxykeep.datadroid.interfaces.Worker;
import com.galvimex.andlivegaming.data.workers.AddGamersPrivateLeagueWorker;
import com.galvimex.andlivegaming.data.workers.AddPrivateLeagueWorker;
import com.galvimex.andlivegaming.data.workers.DeletePrivateLeague;
import com.galvimex.andlivegaming.data.workers.GetAllFriendNSAPIWorker;
import com.galvimex.andlivegaming.data.workers.GetAllPastEventsWorker;
import com.galvimex.andlivegaming.data.workers.GetCompetitionEventsWorker;
import com.galvimex.andlivegaming.data.workers.GetCompetitionRankingWorker;
import com.galvimex.andlivegaming.data.workers.GetEventQuestionsWorker;
import com.galvimex.andlivegaming.data.workers.GetEventRankingWorker;
import com.galvimex.andlivegaming.data.workers.GetEventResultsWorker;
import com.galvimex.andlivegaming.data.workers.GetFayeCredentialsWorker;
import com.galvimex.andlivegaming.data.workers.GetGamerProfileWorker;
import com.galvimex.andlivegaming.data.workers.GetLiveHeaderWorker;
import com.galvimex.andlivegaming.data.workers.GetMyPrivateLeaguesWorker;
import com.galvimex.andlivegaming.data.workers.GetMyRankAndScoreCompetitionWorker;
import com.galvimex.andlivegaming.data.workers.GetMyRankAndScoreEventWorker;
import com.galvimex.andlivegaming.data.workers.GetOneQuestionWorker;
import com.galvimex.andlivegaming.data.workers.GetPlatformStatusWorker;
import com.galvimex.andlivegaming.data.workers.GetUserTrophiesWorker;
import com.galvimex.andlivegaming.data.workers.InviteFriendWorker;
import com.galvimex.andlivegaming.data.workers.LoginFacebookWorker;
import com.galvimex.andlivegaming.data.workers.LoginNoFayeWorker;
import com.galvimex.andlivegaming.data.workers.LoginWorker;
import com.galvimex.andlivegaming.data.workers.LogoutWorker;
import com.galvimex.andlivegaming.data.workers.ModifyPrivateLeagueWorker;
import com.galvimex.andlivegaming.data.workers.PostAnswerWorker;
import com.galvimex.andlivegaming.data.workers.RankingPrivateLeagueWorker;
import com.galvimex.andlivegaming.data.workers.SubscribeAndLoginNoFayeWorker;
import com.galvimex.andlivegaming.data.workers.SubscribeAndLoginWorker;
import com.galvimex.andlivegaming.data.workers.SubscribeWorker;
import com.galvimex.andlivegaming.data.workers.UpdateLogin;
import com.galvimex.andlivegaming.data.workers.UpdatePassword;
import com.galvimex.andlivegaming.data.workers.UploadImageWorker;
import com.galvimex.andlivegaming.data.workers.tvasports.LoginTVASports;

/**
 * Constants are addressed by ordinal: inserting one before others shifts the number of every later
 * constant, and a stale number then selects a different request.
 */
public enum RequestType {

    // Profile
    GET_GAMER_TROPHIES(GetUserTrophiesWorker.class),

    //Past
    GET_ALL_PAST_EVENT(GetAllPastEventsWorker.class),

    // A gamer profile
    GET_GAMER_PROFILE(GetGamerProfileWorker.class),

    // Get the event ranking
    GET_EVENT_RANKING(GetEventRankingWorker.class),

    // Get the event questions
    GET_EVENT_QUESTIONS(GetEventQuestionsWorker.class),

    // Get the event results
    GET_EVENT_RESULTS(GetEventResultsWorker.class),

    // Get Competition ranking
    GET_COMPETITION_RANKING(GetCompetitionRankingWorker.class),

    // Get my rank and score for a competition
    GET_MY_RANK_AND_SCORE_FOR_A_COMPETITION(GetMyRankAndScoreCompetitionWorker.class),

    // Get my rank and score for a event
    GET_MY_RANK_AND_SCORE_FOR_A_EVENT(GetMyRankAndScoreEventWorker.class),

    // Get Competition events
    GET_COMPETITION_EVENTS(GetCompetitionEventsWorker.class),

    // Faye
    GET_FAYE_CREDENTIALS(GetFayeCredentialsWorker.class),

    // Login and subscribe
    LOGIN(LoginWorker.class),

    LOGIN_NO_FAYE(LoginNoFayeWorker.class),
    LOGIN_FACEBOOK(LoginFacebookWorker.class),

    SUBSCRIBE(SubscribeWorker.class),
    SUBSCRIBE_AND_LOGIN(SubscribeAndLoginWorker.class),
    SUBSCRIBE_AND_LOGIN_NO_FAYE(SubscribeAndLoginNoFayeWorker.class),
    UPLOAD_IMG(UploadImageWorker.class),

    // Update password
    UPDATE_PASSWORD(UpdatePassword.class),
    UPDATE_LOGIN(UpdateLogin.class),

    ADD_LEAGUE(AddPrivateLeagueWorker.class),

    //Get my private leagues
    GET_MY_PRIVATE_LEAGUES(GetMyPrivateLeaguesWorker.class),

    // Get my ranking on specific private league
    GET_RANKING_PRIVATE_LEAGUE(RankingPrivateLeagueWorker.class),

    MODIFY_LEAGUE(ModifyPrivateLeagueWorker.class),

    DELETE_LEAGUE(DeletePrivateLeague.class),

    INVITE_FACEBOOK_FRIEND(InviteFriendWorker.class),

    GET_ALL_FRIENDS_NSAPI(GetAllFriendNSAPIWorker.class),

    ADD_GAMERS_PRIVATE_LEAGUE(AddGamersPrivateLeagueWorker.class),

    //Logout
    LOGOUT(LogoutWorker.class),

    // Prediction & Forecast Question
    POST_ANSWER(PostAnswerWorker.class),
    /**
     * These four constants run the same worker and differ only as RequestType values, so code
     * receiving the type can tell the calls apart.
     */
    GET_ONE_QUESTION_AFTER_SEND_ANSWER(GetOneQuestionWorker.class),
    GET_ONE_QUESTION_SCORE(GetOneQuestionWorker.class),
    GET_ONE_QUESTION_END_QUESTION(GetOneQuestionWorker.class),
    GET_ONE_QUESTION(GetOneQuestionWorker.class),


    LIVE_HEADER_WORKER(GetLiveHeaderWorker.class),
    CHECK_PLATFORM_STATUS(GetPlatformStatusWorker.class),

    /**
     * Appending new constants after this one keeps the ordinals of all existing ones unchanged.
     */
    LOGIN_TVA(LoginTVASports.class);

    /**
     * Package-private so the service reads it directly; with caching on, each worker's merged
     * output becomes the input of the next, so array order matters.
     */
    Class<?extends Worker>[] workerClasses;
    /**
     * Picks the service's branch: false runs workers without touching the cache, while true writes
     * results to it and falls back on it for empty results.
     */
    boolean cacheEnabled;
    /**
     * Varargs lets a constant list several workers; the array built for the call is stored as is.
     */
    RequestType(Class<?extends Worker>... workerClasses) {
        this.workerClasses = workerClasses;
        // Every constant starts with caching off; the field is not final, so the cached branch is
        // taken only if it is set to true afterwards.
        cacheEnabled = false;
    }

    
}
