// Stand-in for the app's backend server (not reachable from here): friends and search paths of the local replacement.
package backend;

import java.util.*;

public final class Friends {
    private Friends() {}

    /** Friendships and per-pair settings. */
    static final class Data {
    }

    public static void register(Api api, State st) {
    }

    /** The remark a user gave another, "" if none. */
    public static String remark(State st, String userId, String otherId) {
        return "";
    }
}
