/*
 * Builds one explicit intent per game-connect screen, holding only its target activity class, with
 * no extras, flags or action. Callers start the result themselves and must add any data the screen
 * needs before doing so.
 */
package com.galvimex.andcafhub.intents;

import android.content.Context;
import android.content.Intent;

import com.galvimex.andcafhub.phone.gameconnect.LGBadgeActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGEditProfileActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGEventDetailActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGHomeActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGLoginActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGModifyLeagueActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGQuestionActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGQuestionStatsActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGRegisterActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGResultActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGUserProfileActivity;

/**
 * The Context only supplies the package name for the component, so any Context of this app works.
 * Each target class must be declared in the manifest, or starting the intent throws
 * ActivityNotFoundException.
 */
public final class GameConnectIntents {

    public static Intent lgHomeIntent(Context context) {
        final Intent intent = new Intent(context, LGHomeActivity.class);
        return intent;
    }
    
    /**
     * Each call returns a fresh Intent, so extras added by one caller never reach another.
     */
    public static Intent lgEventDetailIntent(Context context) {
        final Intent intent = new Intent(context, LGEventDetailActivity.class);
        return intent;
    }
    
    public static Intent lgUserProfileIntent(Context context) {
        final Intent intent = new Intent(context, LGUserProfileActivity.class);
        return intent;
    }
    
    public static Intent lgRegisterIntent(Context context) {
        final Intent intent = new Intent(context, LGRegisterActivity.class);
        return intent;
    }
    
    /**
     * No question identifier is attached here; a caller that needs one must put it on the returned
     * intent.
     */
    public static Intent lgQuestionIntent(Context context) {
        final Intent intent = new Intent(context, LGQuestionActivity.class);
        return intent;
    }
    
    public static Intent lgQuestionStatsIntent(Context context) {
        final Intent intent = new Intent(context, LGQuestionStatsActivity.class);
        return intent;
    }
    
    public static Intent lgEditProfileIntent(Context context) {
        final Intent intent = new Intent(context, LGEditProfileActivity.class);
        return intent;
    }
    
    public static Intent lgModifyLeagueIntent(Context context) {
        final Intent intent = new Intent(context, LGModifyLeagueActivity.class);
        return intent;
    }
    
    /**
     * Login and register are separate builders for separate classes; neither passes any state to
     * the other.
     */
    public static Intent lgLoginIntent(Context context) {
        final Intent intent = new Intent(context, LGLoginActivity.class);
        return intent;
    }
    
    public static Intent lgBadgeIntent(Context context) {
        final Intent intent = new Intent(context, LGBadgeActivity.class);
        return intent;
    }
    
    public static Intent lgResultIntent(Context context) {
        final Intent intent = new Intent(context, LGResultActivity.class);
        return intent;
    }
}
