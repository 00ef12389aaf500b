/*
 * Stand-in for TUIKit's PopActionClickListener (com.tencent.qcloud.tuicore.component.action): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuicore.component.action;

public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
