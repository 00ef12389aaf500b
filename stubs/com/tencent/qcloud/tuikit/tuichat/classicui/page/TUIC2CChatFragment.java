/*
 * Stand-in for TUIKit's TUIC2CChatFragment (com.tencent.qcloud.tuikit.tuichat.classicui.page): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/** The one-to-one chat screen the app's ChatActivity shows (plain: see TUIBaseChatFragment). */
public class TUIC2CChatFragment extends TUIBaseChatFragment {
    public void setPresenter(C2CChatPresenter presenter) {
        setChatPresenter(presenter);
    }
}
