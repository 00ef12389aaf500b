/*
 * Stand-in for TUIKit's C2CChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (the app's chat screen), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.selsavel.tools.utils.event.EventBusHelper;
import com.tencent.imsdk.v2.V2TIMMessage;

/** A one-to-one chat; each message sent is announced to the app as CHAT_SEND_MESSAGE_SUCCESS with the peer's id. */
public class C2CChatPresenter extends ChatPresenter {
    @Override
    protected void onSent(V2TIMMessage sent) {
        EventBusHelper.INSTANCE.postStringOk("CHAT_SEND_MESSAGE_SUCCESS", sent.getUserID());
    }
}
