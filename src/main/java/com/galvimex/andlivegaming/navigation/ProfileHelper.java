/*
 * Fills a fragment's profile header with a gamer's avatar, name, score and rank, and tears down
 * the user session on logout. Binding reads the current user id from preferences, so the edit
 * button and the fallback avatar apply only to the signed-in gamer. Logout closes any Facebook
 * session and clears the shared preferences and user data. It then stops the real-time client,
 * returns to the home screen and broadcasts a finish action.
 */
package com.galvimex.andlivegaming.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.Session;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.views.CornerTransformation;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.faye.FayeClient;
import com.galvimex.utils.ProgressDialogs;

public final class ProfileHelper {

    /**
     * Looks up each child inside the handle view and skips any that is missing. Nothing is bound
     * when the handle view or the root view is absent. A null gamer still gets the avatar setup
     * but no text.
     */
    public static void bindGamerProfile(NetcoDataFragment pFragment, Gamer pGamer, Rank pRank) {
        final View lHandleView = pFragment.findViewById(ViewIdResources.handle);
        if (lHandleView != null && pFragment.getView() != null) {
            TextView lGamerScoreView = (TextView) lHandleView.findViewById(ViewIdResources.score);
            TextView lGamerRankView = (TextView) lHandleView.findViewById(ViewIdResources.rank);
            TextView lGamerNameView = (TextView) lHandleView.findViewById(ViewIdResources.name);
            TextView lGamerCompIdView = (TextView) lHandleView.findViewById(ViewIdResources.edit_profile);
            AsyncImageView lGamerAvatarView = (AsyncImageView) lHandleView.findViewById(ViewIdResources.avatar);
            String lCurrentGamerId = UserPrefs.getUserId(pFragment.getActivity());
            if (lGamerAvatarView != null) {
                lGamerAvatarView.setOnClickListener(new NoOpClickListener());
                lGamerAvatarView.setTransformation(new CornerTransformation(5, pFragment.getResources().getColor(ColorResources.avatar_border)));
                // Avatar source order: the gamer's original format URL first. Failing that, the
                // stored Facebook avatar URL is used, but only when the gamer is the signed-in
                // user. Otherwise no URL is set.
                if (pGamer != null && pGamer.avatarFormats != null && pGamer.avatarFormats.original != null) {
                    lGamerAvatarView.setUrl(pGamer.avatarFormats.original.url);
                } else {
                    final String lFacebookAvatarUrl = UserPrefs.getFacebookAvatarUrl(pFragment.getActivity());
                    if (lFacebookAvatarUrl != null) {
                        if (pGamer != null) {
                            if (pGamer.id != null && pGamer.id.equals(lCurrentGamerId)) {
                                lGamerAvatarView.setUrl(lFacebookAvatarUrl);
                            }
                        }
                    }
                }
            }
            if (pGamer != null) {
                if (lGamerCompIdView != null) {
                    if (pGamer.id != null) {
                        // Only the signed-in gamer keeps a clickable edit control; for anyone else
                        // it is hidden. A gamer with a null id leaves the control untouched.
                        if (pGamer.id.equals(lCurrentGamerId)) {
                            lGamerCompIdView.setOnClickListener(new EditProfileClickListener(pGamer, pFragment));
                        } else {
                            lGamerCompIdView.setVisibility(View.GONE);
                        }
                    }
                }
                if (lGamerScoreView != null) {
                    // With a rank given, its score and rank are shown; otherwise the gamer's
                    // global score and rank. "-" is passed to valueOrDefault as the default.
                    if (pRank != null) {
                        lGamerScoreView.setText(ProgressDialogs.valueOrDefault(pRank.score, "-"));
                    } else {
                        lGamerScoreView.setText(ProgressDialogs.valueOrDefault(pGamer.globalScore, "-"));
                    }
                }
                if (lGamerRankView != null) {
                    if (pRank != null) {
                        lGamerRankView.setText(ProgressDialogs.valueOrDefault(pRank.rank, "-"));
                    } else {
                        lGamerRankView.setText(ProgressDialogs.valueOrDefault(pGamer.globalRank, "-"));
                    }
                }
                if (lGamerNameView != null) {
                    lGamerNameView.setText(pGamer.nickname);
                }
            }
        }
    }

    /**
     * Shows the gamer's global score and rank, since no rank is passed.
     */
    public static void bindGamerProfile(NetcoDataFragment pFragment, Gamer pGamer) {
        bindGamerProfile(pFragment, pGamer, null);
    }

    /**
     * An active session is closed only if it is still open. With no active session and a non-null
     * context, a new session is created, made active and closed with its token information
     * cleared.
     */
    public static void closeFacebookSession(Context pActivity) {
        final Session lSession = Session.getActiveSession();
        if (lSession != null) {
            if (!lSession.isClosed()) {
                lSession.closeAndClearTokenInformation();
            }
        } else if (pActivity != null) {
            final Session lNewSession = new Session(pActivity);
            Session.setActiveSession(lNewSession);
            lNewSession.closeAndClearTokenInformation();
        }
    }

    public static void logout(final Context pActivity, boolean pAlreadyConnected) {
        if (pActivity != null) {
            ProfileHelper.closeFacebookSession(pActivity);
            // Clears every key in PREFS_LG, including the user id, token, credentials and
            // connection flag; commit writes synchronously.
            final SharedPreferences.Editor lEditor = pActivity.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
            lEditor.clear();
            lEditor.commit();
            Bundle args = null;
            // ALREADY_CONNECTED is added to the home intent only when asked for.
            if (pAlreadyConnected) {
                args = new Bundle();
                args.putBoolean("ALREADY_CONNECTED", true);
            }
            AppUtils.clearUserData(pActivity);
            // Stop Faye
            FayeClient.shutDown(pActivity);
            // Home opens only when the context provides a home intent. NEW_TASK lets a
            // non-activity context start it, and CLEAR_TOP removes activities above an existing
            // home.
            if (pActivity != null && pActivity instanceof HomeProvider) {
                final Intent lHomeActivityIntent = ((HomeProvider) pActivity).getHome();
                if (lHomeActivityIntent != null) {
                    lHomeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (args != null) {
                        lHomeActivityIntent.putExtras(args);
                    }
                    pActivity.startActivity(lHomeActivityIntent);
                }
            }
            // This broadcast is sent whether or not home was started.
            pActivity.sendBroadcast(new Intent("gameconnect.FINISH_ACTIVITIES"));

            // Stores the flag as false after the clear, so ConnectionChecker no longer sends the
            // user home.
            UserPrefs.saveConnected(pActivity, false);
        }
    }

}
