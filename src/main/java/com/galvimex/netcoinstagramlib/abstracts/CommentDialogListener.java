/*
 * Handles a click on the comment dialog: empty text only raises a toast. Otherwise it shows the
 * fragment's loader and stores the target feed and a locally built comment on the fragment. It
 * then asks the fragment to run a comment request after a permission check.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.galvimex.netcoinstagramlib.StringIds;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;
import com.galvimex.netcoinstagramlib.bo.InstagramComment;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.bo.InstagramUser;
import com.galvimex.netcoinstagramlib.data.WorkerType;
import com.galvimex.netcoinstagramlib.db.InstagramUserStore;

import java.util.ArrayList;
import java.util.Date;

final class CommentDialogListener implements DialogInterface.OnClickListener {

	final InstagramDataFragment fragment;
	final EditText commentInput;
	final InstagramFeed feed;

	CommentDialogListener(final InstagramDataFragment fragment, final EditText commentInput, final InstagramFeed feed) {
		super();
		this.fragment = fragment;
		this.commentInput = commentInput;
		this.feed = feed;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Only empty text is rejected; whitespace-only input passes through.
		if (TextUtils.isEmpty(commentInput.getText().toString())) {
			Toast.makeText(fragment.getActivity(), StringIds.emptyComment, Toast.LENGTH_SHORT).show();
		} else {
			fragment.likeLoader.show();
			fragment.currentlyModifiedFeed = feed;
			// Permission types to check, as ActivityType ordinals; only comments is needed here.
			ArrayList<Integer> list = new ArrayList<Integer>();
			list.add(ActivityType.comments.ordinal());
			// The author is element 0 of the stored users, so at least one user must be stored;
			// the timestamp is the current time in milliseconds.
			fragment.commentToBeSent = new InstagramComment(
					commentInput.getText().toString(),
					((InstagramUser) InstagramUserStore.getUsers(fragment.getActivity(),
							InstagramUserStore.buildTableUri(fragment.getActivity(), "InstagramUser")).get(0)),
							new Date().getTime());

			// Request parameters: the feed id, the saved token and the comment text.
			Bundle bundle = new Bundle();
			bundle.putString("id", feed.id);
			bundle.putString("token", InstagramPreferences.getToken(fragment.getActivity()));
			bundle.putString("comment", commentInput.getText().toString());
			fragment.askPermissionBeforeRequest(list, WorkerType.COMMENT_INSTAGRAM_FEED, bundle);
		}
	}
}
