/*
 * Lets Navigator.openLeagueDetail hand its bundle to an implementing context.
 */
package com.galvimex.andlivegaming.navigation;

import android.os.Bundle;

public interface LeagueDetailNavigator {
    public void removeLeague();
    public void goToLeagueDetail(Bundle bundle);
}
