/*
 * Stand-in for TUIKit's TUIBaseChatActivity (com.tencent.qcloud.tuikit.tuichat.classicui.page): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (the app's ChatActivity extends it), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * A chat screen: its content is one container (id "empty_view" of the app's resources) that initChat fills;
 * the chat comes as the Serializable extra "chatInfo".
 */
public abstract class TUIBaseChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        int id = getResources().getIdentifier("empty_view", "id", getPackageName());
        container.setId(id != 0 ? id : View.generateViewId());
        setContentView(container);
        initChat((ChatInfo) getIntent().getSerializableExtra("chatInfo"));
    }

    public abstract void initChat(ChatInfo chatInfo);
}
