// Stand-in for the app's backend server (not reachable from here): channel (super group) paths of the local replacement.
package backend;

import com.google.gson.JsonObject;

public final class Channels {
    private Channels() {}

    public static void register(Api api, State st) {
    }

    /** True when the user created a channel that still exists. */
    public static boolean ownsAny(State st, String userId) {
        return false;
    }

    /** SimpleGroupInfo {groupId, groupName, groupHead, groupRemarks} ("" fields when there is no such channel). */
    public static JsonObject simpleInfo(State st, String groupId) {
        return Json.obj("groupId", "", "groupName", "", "groupHead", "", "groupRemarks", "");
    }
}
