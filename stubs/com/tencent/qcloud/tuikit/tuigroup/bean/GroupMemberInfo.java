/*
 * Stand-in for TUIKit's GroupMemberInfo (com.tencent.qcloud.tuikit.tuigroup.bean): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuigroup.bean;

public class GroupMemberInfo {
    private String account = "";

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
