/*
 * Stand-in for TUIKit's IUIKitCallback (com.tencent.qcloud.tuicore.component.interfaces): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuicore.component.interfaces;

/** The result of a TUIKit call; both outcomes do nothing unless overridden. */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {}

    public void onError(String module, int errCode, String errMsg) {}
}
