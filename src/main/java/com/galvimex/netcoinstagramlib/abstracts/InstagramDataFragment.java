/*
 * Fragment base class for liking, unliking and commenting on feed items. A like click shows a
 * progress dialog, remembers the feed, and starts InstagramRequestPermissionActivity with the
 * needed permission and the worker to run afterwards. onActivityResult reads that worker back from
 * the result Intent and runs it through loadRequest. onRequestFinishedSuccess then updates the
 * remembered feed and refreshes the display. A comment click opens a dialog that lists the
 * existing comments and passes the typed text to CommentDialogListener.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvimex.netcoinstagramlib.AttrIds;
import com.galvimex.netcoinstagramlib.AuthBundles;
import com.galvimex.netcoinstagramlib.InstagramRequestPermissionActivity;
import com.galvimex.netcoinstagramlib.StringIds;
import com.galvimex.netcoinstagramlib.ViewIds;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;
import com.galvimex.netcoinstagramlib.bo.InstagramComment;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.data.InstagramResultListener;
import com.galvimex.netcoinstagramlib.data.WorkerType;

import java.util.ArrayList;

public abstract class InstagramDataFragment extends NetcoInstagramDataFragment implements CommentClickListener, LikeClickListener, InstagramResultListener {
    public static final String WORKERTYPE_EXTRA = "WorkerTypeExtra";
    public static final String WORKERPARAMS_EXTRA = "WorkerParamsExtra";
    public static final String SHOW_DIALOG_EXTRA = "ShowDialogExtra";
    public static final String PERMISSION_EXTRA = "PermissionExtra";
    /**
     * Request code that onActivityResult matches to replay the deferred worker.
     */
    private static final int REQUEST_PERMISSION = 42;

    /**
     * Feed targeted by the latest like or comment click; a second click overwrites it before the
     * first result arrives.
     */
    InstagramFeed currentlyModifiedFeed;
    /**
     * Added to the current feed's comments only when the server reports success.
     */
    InstagramComment commentToBeSent;

    ProgressDialog likeLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per onCreate; onLikeClicked shows it, and the like, unlike and comment
        // success branches dismiss it.
        likeLoader = new ProgressDialog(getActivity());
        likeLoader.setMessage(getActivity().getString(StringIds.loading));
    }

    @Override
    public void onRequestFinishedSuccess(int operationId, Bundle resultData) {
        // operationId is read as a WorkerType ordinal; a value outside the enum range throws.
        final WorkerType t = WorkerType.values()[operationId];

        boolean liked;
        switch (t) {
            case LIKE_INSTAGRAM_FEED:
                if (likeLoader.isShowing()) {
                    likeLoader.dismiss();
                }

                liked = resultData.getBoolean("result");
                currentlyModifiedFeed.userHasLiked = liked;

                notifyDataSetChanged();
                break;
            case UNLIKE_INSTAGRAM_FEED:
                if (likeLoader.isShowing()) {
                    likeLoader.dismiss();
                }

                liked = resultData.getBoolean("result");
                // For an unlike, a true result means the unlike succeeded, so userHasLiked becomes
                // false.
                currentlyModifiedFeed.userHasLiked = !liked;

                notifyDataSetChanged();

                break;
            case COMMENT_INSTAGRAM_FEED:
                if (likeLoader.isShowing()) {
                    likeLoader.dismiss();
                }

                boolean commented = resultData.getBoolean("result");
                // A failed comment leaves the list unchanged; only the progress dialog is closed.
                if (commented) {
                    currentlyModifiedFeed.comments.add(commentToBeSent);
                    notifyDataSetChanged();
                }
                break;
            default:
                // Operations other than like, unlike and comment are left to the parent class.
                super.onRequestFinishedSuccess(operationId, resultData);
        }
    }

    protected void displayNoResults() {
        // Nothing
    };

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_PERMISSION:
                // data is null when the permission activity is cancelled without a result; -1
                // skips the replay.
                final int workerTypeOrdinal = data != null ? data.getIntExtra(WORKERTYPE_EXTRA, -1) : -1;
                final Bundle workerParam = data != null ? data.getBundleExtra(WORKERPARAMS_EXTRA) : null;
                // The replay works only if the permission activity puts these extras into its
                // result Intent.
                if (workerTypeOrdinal >= 0) {
                    final WorkerType workerType = WorkerType.values()[workerTypeOrdinal];
                    loadRequest(workerType, workerParam);
                }
                break;
        }
    }

    protected void askPermissionBeforeRequest(ArrayList<Integer> permissions, WorkerType successWorker, Bundle workerArgs) {
        Intent i = new Intent(getActivity(), InstagramRequestPermissionActivity.class);
        i.putIntegerArrayListExtra(PERMISSION_EXTRA, permissions);
        i.putExtra(SHOW_DIALOG_EXTRA, false);
        // The worker and its arguments travel with the Intent so that onActivityResult can run
        // them once permission is granted.
        i.putExtra(WORKERTYPE_EXTRA, successWorker.ordinal());
        i.putExtra(WORKERPARAMS_EXTRA, workerArgs);
        startActivityForResult(i, REQUEST_PERMISSION);
    }

    @Override
    public void onLikeClicked(InstagramFeed feed) {
        // The progress dialog is shown before the permission step; it is dismissed in the success
        // handler.
        likeLoader.show();
        currentlyModifiedFeed = feed;

        ArrayList<Integer> permissions = new ArrayList<Integer>();
        permissions.add(ActivityType.likes.ordinal());

        // The click toggles the current state: a liked feed sends an unlike, otherwise a like.
        if (feed.userHasLiked) {
            askPermissionBeforeRequest(
                permissions,
                WorkerType.UNLIKE_INSTAGRAM_FEED,
                AuthBundles.createArgs(feed.id, InstagramPreferences.getToken(getActivity())));
        } else {
            askPermissionBeforeRequest(
                permissions,
                WorkerType.LIKE_INSTAGRAM_FEED,
                AuthBundles.createArgs(feed.id, InstagramPreferences.getToken(getActivity())));
        }
    }

    @Override
    public void onCommentClicked(InstagramFeed currentFeed) {
        currentlyModifiedFeed = currentFeed;
        final View dialogView = LayoutInflater.from(getActivity()).inflate(AttrIds.commentDialog, null);

        final EditText messageView = (EditText) dialogView.findViewById(ViewIds.commentInput);
        final TextView bachscroll = (TextView) dialogView.findViewById(ViewIds.comments);

        // With no comments, the TextView keeps its inflated content.
        if (currentFeed.comments.size() > 0) {
            StringBuilder builder = new StringBuilder();

            for(InstagramComment c : currentFeed.comments) {
                // htmlEncode escapes names and texts before Html.fromHtml, so any markup in them
                // shows as plain text; String.valueOf turns a null into "null".
                builder
                    .append("<B>")
                    .append(TextUtils.htmlEncode(String.valueOf(c.user.username)))
                    .append("</B>")
                    .append(" ")
                    .append(TextUtils.htmlEncode(String.valueOf(c.text)))
                    .append("<BR/><BR/>");
            }
            // "<BR/><BR/>" is 10 characters, and the loop added it at least once because the list
            // is non-empty.
            builder.delete(builder.length() - 10, builder.length()); //Remove trailing <BR/><BR/>
            bachscroll.setText(Html.fromHtml(builder.toString()));
        }


        // Cancel does nothing, while Send gets the input field and the feed so that it can post
        // the comment.
        new AlertDialog.Builder(getActivity())
            .setTitle(getActivity().getString(StringIds.commentTitle))
            .setNegativeButton(getString(android.R.string.cancel),
                new NoOpClickListener(this))
            .setPositiveButton(getActivity().getString(StringIds.commentSend), new CommentDialogListener(this, messageView, currentFeed))
            .setView(dialogView)
            .create().show();
    }
}
