/*
 * Builds the argument Bundles passed to data requests. Each method returns a new Bundle holding
 * fixed literal keys that the consumers read back, so renaming a key here means renaming it
 * wherever it is read.
 */
package com.galvimex.andcafhub.data;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleFactory {

    public static Bundle urlBundle(final String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    public static Bundle keyBundle(final String key) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY", key);
        return bundle;
    }

    public static Bundle competitionBundle(final long comp) {
        Bundle bundle = new Bundle();
        bundle.putLong("CompetitionId", comp);
        return bundle;
    }

    /**
     * Despite the parameter name, the value is stored under "match_id", so this bundle is
     * identical to the one from matchDetailBundle.
     */
    public static Bundle matchBundle(final long comp) {
        Bundle bundle = new Bundle();
        bundle.putLong("match_id", comp);
        return bundle;
    }

    public static Bundle matchDetailBundle(final long matchId) {
        Bundle bundle = new Bundle();
        bundle.putLong("match_id", matchId);
        return bundle;
    }

    public static Bundle teamsCompetitionBundle(final ArrayList<Long> teamIds, final long competitionId,
                                                final boolean goals, final boolean events, final boolean lineups) {
        // Joins the ids with commas, e.g. [3, 7] builds "3,7," and the trim below leaves "3,7"; an
        // empty list skips the trim and stores "".
        final StringBuilder builder = new StringBuilder();
        for (Long id : teamIds) {
            builder.append(id).append(",");
        }
        // Drop the trailing separator
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }

        final Bundle result = new Bundle();
        result.putString("teamIds", builder.toString());
        result.putLong("CompetitionId", competitionId);
        result.putBoolean("ACBUT", goals);
        result.putBoolean("ACTEMP", events);
        result.putBoolean("ACCOM", lineups);
        return result;
    }
}
