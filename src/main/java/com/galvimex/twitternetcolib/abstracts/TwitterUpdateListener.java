/*
 * Callback with four separate update notifications, each given a TwitterUpdate; callers decide
 * when each one fires.
 */
package com.galvimex.twitternetcolib.abstracts;

import com.galvimex.twitternetcolib.bo.TwitterUpdate;

public interface TwitterUpdateListener {

    public void onFirstUpdate(TwitterUpdate lastUpdate);
    public void onSecondUpdate(TwitterUpdate lastUpdate);
    public void onThirdUpdate(TwitterUpdate lastUpdate);
    public void onFourthUpdate(TwitterUpdate lastUpdate);
}
