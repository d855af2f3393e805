/*
 * Pairs a League with a mutable list of Rank entries; the list starts empty, and getRanks returns
 * that same live list, so callers can add to it in place.
 */
package com.galvimex.andlivegaming.model;

import java.util.ArrayList;

public final class LeagueGroup {

    private League league;
    private ArrayList<Rank> ranks;

    public LeagueGroup(League league) {
        this.league = league;
        ranks = new ArrayList<Rank>();
    }

    public final League getLeague() {
        return league;
    }

    public final ArrayList<Rank> getRanks() {
        return ranks;
    }

    public final void setRanks(ArrayList<Rank> ranks) {
        this.ranks = ranks;
    }

}
