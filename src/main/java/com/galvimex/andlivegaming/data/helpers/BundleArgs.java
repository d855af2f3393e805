/*
 * Static factories that each wrap one value in a new Bundle under a fixed key, giving callers a
 * single place to build worker arguments with the key names the workers read back.
 */
package com.galvimex.andlivegaming.data.helpers;

import android.os.Bundle;

import com.galvimex.andlivegaming.model.Event;

public final class BundleArgs {

    /**
     * GetAllPastEventsWorker.getUrl reads this gc_gamer_id key; when it is absent that worker
     * falls back to the stored user id.
     */
    public static Bundle createGamerIdBundle(String gamerId) {
        Bundle bundle = new Bundle();
        bundle.putString("gc_gamer_id", gamerId);
        return bundle;
    }

    public static Bundle createEventBundle(Event event) {
        Bundle temp = new Bundle();
        temp.putParcelable("Events", event);
        return temp;
    }

    public static Bundle createFilePathBundle(String filePath) {
        Bundle temp = new Bundle();
        temp.putString("file_path", filePath);
        return temp;
    }

    public static Bundle createPasswordBundle(String password) {
        Bundle temp = new Bundle();
        temp.putString("password", password);
        return temp;
    }

    public static Bundle createNicknameBundle(String nickname) {
        Bundle temp = new Bundle();
        temp.putString("nickname", nickname);
        return temp;
    }

    /**
     * The id key is the one DeletePrivateLeague reads, and the one AddGamersPrivateLeagueWorker
     * reads when no league parcelable is given.
     */
    public static Bundle createIdBundle(String id) {
        Bundle temp = new Bundle();
        temp.putString("id", id);
        return temp;
    }

    public static Bundle createEventIdBundle(String eventId) {
        Bundle temp = new Bundle();
        temp.putString("event_id", eventId);
        return temp;
    }

    public static Bundle createMatchIdBundle(String matchId) {
        Bundle temp = new Bundle();
        temp.putString("match_id", matchId);
        return temp;
    }
}
