/*
 * Subclasses the library soccer results fragment unchanged, so HomePhoneFragment instantiates it
 * from this package.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

public class UserSoccerResultsFragment extends com.galvimex.andlivegaming.fragments.soccer.UserSoccerResultsFragment {
}
