/*
 * Static helpers that the tweet details screens call with their own view, tweet and callbacks.
 * bindTweet fills a view from a TwitterUpdate, and handleTweetClick routes the action buttons,
 * running the caller's retweet and favorite Runnables. handleRequestSuccess and handleRequestError
 * close the progress dialog and toast the outcome; on success they also update the tweet's flags
 * and buttons. No state is kept here: the tweet object passed in is the one that is changed.
 */
package com.galvimex.twitternetcolib.helper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.twitternetcolib.StringIds;
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;
import com.galvimex.twitternetcolib.data.WorkerType;
import com.galvimex.twitternetcolib.fragments.TweetDetailsFragment;
import com.galvimex.utils.OnPageFinishedListener;

/**
 * What the tweet details screens share: binding a tweet to the view, opening the details of a
 * tapped row, the buttons, and the answers to the requests they send.
 */
public final class TweetViewHelper {

    /** Binds the tweet; its first link is loaded below it. Returns whether that page is shown. */
    public static boolean bindTweet(TwitterUpdate tweet, FragmentActivity activity, View view,
            final OnPageFinishedListener listener, boolean webViewVisible) {
        // With no view, nothing is bound and the flag comes back unchanged.
        if (view == null) {
            return webViewVisible;
        }
        // The author fields are left untouched when the tweet has no user.
        if (tweet.user != null) {
            ((TextView) view.findViewById(ViewIds.title)).setText(tweet.user.name);
            ((TextView) view.findViewById(ViewIds.screenName)).setText("@" + tweet.user.screenName);
            ((AsyncImageView) view.findViewById(ViewIds.image)).setUrl(tweet.user.profileImageUrl);
        }
        ((TextView) view.findViewById(ViewIds.text)).setText(tweet.text);
        ((TextView) view.findViewById(ViewIds.time)).setText(tweet.createdAt);
        view.findViewById(ViewIds.viewIdFavorite).setSelected(tweet.favorited);
        view.findViewById(ViewIds.viewIdRetweet).setSelected(tweet.retweeted);

        ViewSwitcher switcher = (ViewSwitcher) view.findViewById(ViewIds.viewIdSwitcher);
        // Without links the switcher is hidden. Otherwise the first link's page loads even when it
        // is not shown, and the switcher is made visible and turned to its second child only when
        // webViewVisible is true.
        if (tweet.urls.isEmpty()) {
            switcher.setVisibility(View.GONE);
        } else {
            WebView webView = (WebView) view.findViewById(ViewIds.webView);
            webView.setWebViewClient(new WebViewClient() {
                // Each finished page is forwarded to the caller's listener.
                @Override
                public void onPageFinished(WebView pWebView, String pUrl) {
                    listener.onPageFinished(pWebView, pUrl);
                }
            });
            webView.loadUrl(tweet.urls.get(0).expandedUrl);
            if (webViewVisible) {
                switcher.setVisibility(View.VISIBLE);
                switcher.setDisplayedChild(1);
            }
        }
        // The flag is returned as received; nothing in this method changes it.
        return webViewVisible;
    }

    /** Opens the details dialog of the tweet at that position of the list. */
    public static void handleItemClick(int position, AbsListView listView, FragmentActivity activity) {
        // A null item opens nothing.
        TwitterUpdate tweet = (TwitterUpdate) listView.getItemAtPosition(position);
        if (tweet != null) {
            TweetDetailsFragment.newInstance(tweet).show(activity.getSupportFragmentManager(), "TwitterDetails");
        }
    }

    /** Reply and share open other apps; retweet and favorite run the screen's actions. */
    public static void handleTweetClick(View v, FragmentActivity activity, TwitterUpdate tweet,
            Runnable retweetAction, Runnable favoriteAction) {
        int id = v.getId();
        // Without an author, the reply text is a single space and the shared text starts with ":
        // ".
        String author = tweet.user != null ? "@" + tweet.user.screenName : "";
        if (id == ViewIds.viewIdReply) {
            // Example: tweet 42 by bob opens .../tweet?in_reply_to=42&text=%40bob%20, since
            // Uri.encode escapes the @ and the space.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?in_reply_to="
                    + tweet.id + "&text=" + Uri.encode(author + " "))));
        } else if (id == ViewIds.viewIdShare) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, author + ": " + tweet.text);
            activity.startActivity(Intent.createChooser(share, null));
        } else if (id == ViewIds.viewIdRetweet) {
            retweetAction.run();
        } else if (id == ViewIds.viewIdFavorite) {
            favoriteAction.run();
        }
    }

    /** Marks the tweet and its buttons with the new state and runs the matching callback. */
    public static void handleRequestSuccess(WorkerType type, Bundle result, FragmentActivity activity, View view,
            TwitterUpdate tweet, Runnable onRetweet, ProgressDialog dialog, Runnable onUnRetweet, Runnable onFavorite,
            Runnable onUnFavorite) {
        dismiss(dialog);
        // A missing bundle or a false "result" goes down the error path; the dialog is passed as
        // null because it was just dismissed.
        if (result == null || !result.getBoolean("result")) {
            handleRequestError(type, null, activity);
            return;
        }
        Runnable callback = null;
        switch (type) {
            case RETWEET_TWEET:
                tweet.retweeted = true;
                callback = onRetweet;
                break;
            case DESTROY_TWEET:
                tweet.retweeted = false;
                callback = onUnRetweet;
                break;
            case STAR_TWEET:
                tweet.favorited = true;
                callback = onFavorite;
                break;
            case UNSTAR_TWEET:
                tweet.favorited = false;
                callback = onUnFavorite;
                break;
            // Other worker types return here with no toast and no button change.
            default:
                return;
        }
        // The flags are set before the buttons are reselected, so the buttons show the new state;
        // with no view, only the tweet object changes.
        if (view != null) {
            view.findViewById(ViewIds.viewIdFavorite).setSelected(tweet.favorited);
            view.findViewById(ViewIds.viewIdRetweet).setSelected(tweet.retweeted);
        }
        Toast.makeText(activity, StringIds.stringTweetDone, Toast.LENGTH_SHORT).show();
        // The callback runs last, after the toast, and any of them may be null.
        if (callback != null) {
            callback.run();
        }
    }

    public static void handleRequestError(WorkerType type, ProgressDialog dialog, FragmentActivity activity) {
        // Dismisses the dialog when it is showing and, when there is an activity, shows the
        // generic error toast.
        dismiss(dialog);
        if (activity != null) {
            Toast.makeText(activity, StringIds.stringTweetError, Toast.LENGTH_SHORT).show();
        }
    }

    private static void dismiss(ProgressDialog dialog) {
        // Null or already hidden dialogs are skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
