/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupMemberFullInfo (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0, V2TIM_GROUP_MEMBER_FILTER_OWNER = 1,
            V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2, V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200, V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300,
            V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    private int role;
    private long muteUntil, joinTime;
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    public int getRole() {
        return role;
    }

    public long getMuteUntil() {
        return muteUntil;
    }

    public long getJoinTime() {
        return joinTime;
    }

    /**
     * Always empty in this stub; the SDK fills in the member's custom fields.
     */
    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    static V2TIMGroupMemberFullInfo of(imserver.ImServer s, String me, imserver.ImServer.Member m) {
        V2TIMGroupMemberFullInfo i = fill(new V2TIMGroupMemberFullInfo(), s, me, m.uid);
        i.nameCard = m.nameCard;
        i.role = m.role;
        i.muteUntil = m.muteUntil;
        i.joinTime = m.joinTime;
        return i;
    }
}
