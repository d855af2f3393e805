/*
 * Dispatches each incoming Intent to a Twitter worker chosen by the WorkerType ordinal carried in
 * an extra. It also backs a response cache in TwitterProvider's DATADROID_CACHE table, keyed by
 * request url. a(Intent, Bundle, String) saves the "json" string with a timestamp, and n(String)
 * returns it in a new Bundle.
 */
package com.galvimex.twitternetcolib.data;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.network.TimeUtils;
import com.foxykeep.datadroid.service.WorkerService;
import com.galvimex.twitternetcolib.db.TwitterProvider;
import com.galvimex.twitternetcolib.db.TwitterUserColumns;
import com.galvimex.twitternetcolib.workers.DestroyTweet;
import com.galvimex.twitternetcolib.workers.FavoriteTweetWorker;
import com.galvimex.twitternetcolib.workers.FollowUserWorker;
import com.galvimex.twitternetcolib.workers.GetMyTweets;
import com.galvimex.twitternetcolib.workers.GetTweets;
import com.galvimex.twitternetcolib.workers.GetTweetsList;
import com.galvimex.twitternetcolib.workers.GetTwitterRelationshipWorker;
import com.galvimex.twitternetcolib.workers.RetweetWorker;
import com.galvimex.twitternetcolib.workers.SearchTweets;
import com.galvimex.twitternetcolib.workers.SearchUsers;
import com.galvimex.twitternetcolib.workers.SendTweet;
import com.galvimex.twitternetcolib.workers.UnFavoriteTweetWorker;
import com.galvimex.twitternetcolib.workers.UnFollowUserWorker;
import com.galvimex.twitternetcolib.workers.VerifyCredentials;

public class TwitterService extends WorkerService {

	@Override
	protected final void b(Intent intent) {
		// The extra holds a WorkerType ordinal, so the enum's declaration order is what maps
		// numbers to workers; reordering WorkerType changes which worker runs.
		int workerIndex = intent.getIntExtra("com.foxykeep.datadroid.extras.workerType", -1);
		WorkerType workerType = WorkerType.values()[workerIndex];
		try {
			// GET_TWEETS_LIST, GET_TWEETS, GET_TWITTER_RELATION and GET_MY_TWEETS go through
			// a(intent, worker), and the other ten types through b(intent, worker). Every current
			// constant has a case, so default is reached only by a constant added without one.
			switch(workerType) {
			case SEND_TWEET:
				b(intent, new SendTweet(this));
				break;
			case VERIFY_TWITTER_CREDS:
				b(intent, new VerifyCredentials(this));
				break;
			case STAR_TWEET:
				b(intent, new FavoriteTweetWorker(this));
				break;
			case UNSTAR_TWEET:
				b(intent, new UnFavoriteTweetWorker(this));
				break;
			case RETWEET_TWEET:
				b(intent, new RetweetWorker(this));
				break;
			case GET_TWEETS_FOR_HASHTAG:
				b(intent, new SearchTweets(this));
				break;
			case GET_TWEETS_LIST:
				a(intent, new GetTweetsList(this));
				break;
			case GET_TWEETS:
				a(intent, new GetTweets(this));
				break;
			case GET_TWITTER_RELATION:
				a(intent, new GetTwitterRelationshipWorker(this));
				break;
			case GET_MY_TWEETS:
				a(intent, new GetMyTweets(this));
				break;
			case TWITTER_FOLLOW:
				b(intent, new FollowUserWorker(this));
				break;
			case TWITTER_UNFOLLOW:
				b(intent, new UnFollowUserWorker(this));
				break;
			case DESTROY_TWEET:
				b(intent, new DestroyTweet(this));
				break;
			case SEARCH_USERS:
				b(intent, new SearchUsers(this));
				break;
			default:
				a(intent);
				return;
			}

		} catch (RuntimeException e) {
			// worker failures are swallowed; the request is finished below either way
		} catch (Exception e) {
		}
		// Runs after the switch whether or not the worker threw, since both catch blocks fall
		// through to it; the default branch calls a(intent) itself and returns, so it runs once
		// there too.
		a(intent);
	}

	@Override
	protected final void a(Intent intent, Bundle bundle, String url){
		String json = bundle.getString("json");

		// A null or empty url skips caching entirely, but a(intent, bundle, 0) below is still
		// called.
		if (!TextUtils.isEmpty(url)) {
			ContentValues values = new ContentValues();
			values.put("result", json);
			values.put("url", url);
			values.put("timestamp", Long.valueOf(TimeUtils.getTimestamp()));

			// Looks up an existing row for this url to choose between insert and update, so each
			// url keeps one cached row.
			Cursor c = getContentResolver().query(TwitterProvider.buildUri(this, "DATADROID_CACHE"), TwitterUserColumns.PROJECTION,
					"url = ?", new String[] { url }, null);

			// A null cursor is treated the same as no match, so the result is inserted.
			if ((c == null) || (c.getCount() == 0)) {
				getContentResolver().insert(TwitterProvider.buildUri(this, "DATADROID_CACHE"), values);
			} else {
				getContentResolver().update(TwitterProvider.buildUri(this, "DATADROID_CACHE"), values,
						"url = ?", new String[] { url });
			}
			if (c != null) {
				c.close();
			}
		}
		a(intent, bundle, 0);
	}

	@Override
	protected final Bundle n(String url) {
		Bundle result = null;
		Cursor c = getContentResolver().query(TwitterProvider.buildUri(this, "DATADROID_CACHE"), TwitterUserColumns.PROJECTION,
				"url = ?", new String[] { url }, null);

		if ((c != null) && (c.getCount() != 0)) {
			c.moveToFirst();
			String json = c.getString(c.getColumnIndex("result"));
			result = new Bundle();
			result.putString("json", json);
			result.putLong("timestamp", c.getLong(c.getColumnIndex("timestamp")));
			c.close();
		} else if (c != null) {
			c.close();
		}
		return result;
	}
}
