/*
 * Lists the two alert tables; each constant's ordinal is its URI match code in DatabaseProvider,
 * so TEAM_ALERTS is 0 and MATCH_ALERTS is 1.
 */
package com.galvimex.andpush.db;

public enum AlertTable {

    TEAM_ALERTS("TeamAlerts"),
    MATCH_ALERTS("MatchAlerts");

    public String tableName = null;

    AlertTable(String tableName) {
        this.tableName = tableName;
    }
}
