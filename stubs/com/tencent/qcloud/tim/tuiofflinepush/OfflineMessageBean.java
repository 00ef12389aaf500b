/*
 * Stand-in for TUIKit's OfflineMessageBean (com.tencent.qcloud.tim.tuiofflinepush): TUIKit is served by no registry.
 * The payload ("entity" of a message's offline push ext) that a tapped push notification carries: who sent it, in
 * which kind of chat, and what to do on the tap.
 */
package com.tencent.qcloud.tim.tuiofflinepush;

public class OfflineMessageBean {
    public static final int REDIRECT_ACTION_CHAT = 1;

    public int chatType = 1;
    public int action = REDIRECT_ACTION_CHAT;
    public String sender = "";
    public String nickname = "";
}
