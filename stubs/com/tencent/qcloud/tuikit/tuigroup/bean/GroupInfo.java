/*
 * Stand-in for TUIKit's GroupInfo (com.tencent.qcloud.tuikit.tuigroup.bean): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }
}
