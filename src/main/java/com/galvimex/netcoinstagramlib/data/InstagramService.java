/*
 * Runs each request intent on a worker chosen from a WorkerType ordinal stored in the intent's
 * extras. The ordinal is turned back into a constant by its position in WorkerType.values(), so
 * senders and this enum must agree on order. The two picture-list workers go to a(intent, worker),
 * while the like, unlike, comment and feed workers go to b(intent, worker). An exception from
 * either call is only logged, and a(intent) still runs afterwards.
 */
package com.galvimex.netcoinstagramlib.data;

import android.content.Intent;
import android.util.Log;

import com.foxykeep.datadroid.service.WorkerService;
import com.galvimex.netcoinstagramlib.workers.CommentInstagramFeed;
import com.galvimex.netcoinstagramlib.workers.GetInstagramAccountPicturesList;
import com.galvimex.netcoinstagramlib.workers.GetInstagramFeedWorker;
import com.galvimex.netcoinstagramlib.workers.GetInstagramSelfPicturesList;
import com.galvimex.netcoinstagramlib.workers.LikeInstagramFeed;
import com.galvimex.netcoinstagramlib.workers.UnlikeInstagramFeed;

public class InstagramService extends WorkerService {

	@Override
	protected final void b(Intent intent) {

		int workerTypeInteger = intent.getIntExtra("com.foxykeep.datadroid.extras.workerType", -1);
		WorkerType workerType = WorkerType.values()[workerTypeInteger];

		try {
			switch (workerType) {
			case GET_INSTAGRAM_SELF_PICTURES_LIST:
				a(intent, new GetInstagramSelfPicturesList(this));
				break;
			case GET_INSTAGRAM_ACCOUNT_PICTURES_LIST:
				a(intent, new GetInstagramAccountPicturesList(this));
				break;
			case LIKE_INSTAGRAM_FEED:
				b(intent, new LikeInstagramFeed(this));
				break;
			case UNLIKE_INSTAGRAM_FEED:
				b(intent, new UnlikeInstagramFeed(this));
				break;
			case COMMENT_INSTAGRAM_FEED:
				b(intent, new CommentInstagramFeed(this));
				break;

			case GET_INSTAGRAM_FEED:
				b(intent, new GetInstagramFeedWorker(this));
				break;
			default:
				a(intent);
				return;
			}
		} catch (Exception e) {
			// Any failure is only logged.
			Log.e("InstagramService", "handleIntent error", e);
		}
		a(intent);
	}
}
