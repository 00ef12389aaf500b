/*
 * Stand-in for TUIKit's TUIChatActivity (com.tencent.qcloud.tuikit.tuichat.classicui.page): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (a plain stand-in screen), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.View;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/** The plain chat screen for group chats (and for C2C when the app registers no chat activity of its own). */
public class TUIChatActivity extends TUIBaseChatActivity {
    @Override
    public void initChat(ChatInfo chatInfo) {
        if (chatInfo == null) return;
        boolean c2c = chatInfo.getType() == V2TIMConversation.V2TIM_C2C;
        TUIBaseChatFragment fragment = c2c ? new TUIC2CChatFragment() : new TUIBaseChatFragment();
        ChatPresenter presenter = c2c ? new C2CChatPresenter() : new ChatPresenter();
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        fragment.setArguments(args);
        presenter.initListener();
        fragment.setChatPresenter(presenter);
        View container = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
