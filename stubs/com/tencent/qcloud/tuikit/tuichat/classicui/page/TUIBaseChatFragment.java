/*
 * Stand-in for TUIKit's TUIBaseChatFragment (com.tencent.qcloud.tuikit.tuichat.classicui.page): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (a plain stand-in screen), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import java.util.ArrayList;
import java.util.List;

/** A plain chat screen: the chat's name, its messages ("name: text" lines) and a text input with a send button. */
public class TUIBaseChatFragment extends Fragment {
    protected ChatPresenter presenter;
    private ArrayAdapter<String> adapter;
    private final List<String> lines = new ArrayList<>();
    private EditText input;

    void setChatPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChatInfo chatInfo = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable("chatInfo");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(chatInfo == null ? "" : chatInfo.getChatName().isEmpty() ? chatInfo.getId() : chatInfo.getChatName());
        root.addView(title);
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(requireContext());
        input = new EditText(requireContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        root.addView(bar);
        if (presenter != null && chatInfo != null) {
            presenter.setChatInfo(chatInfo);
            presenter.setOnChanged(this::refresh);
            presenter.loadMessages();
        }
        return root;
    }

    /**
     * This stub's input sends only trimmed, non-empty text as a plain text message, while TUIKit's
     * chat input also offers emoji, images, voice and files; an empty box or a missing presenter
     * sends nothing, and on a failed send the text stays in the box because the callback's onError
     * does nothing.
     */
    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || presenter == null) return;
        presenter.sendMessage(ChatMessageBuilder.buildTextMessage(text), false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                input.setText("");
            }
        });
    }

    private void refresh() {
        lines.clear();
        for (TUIMessageBean b : presenter.getMessages()) {
            V2TIMMessage m = b.getV2TIMMessage();
            String who = m.isSelf() ? "我" : m.getNickName().isEmpty() ? m.getSender() : m.getNickName();
            lines.add(who + ": " + TUICore.displayString(m));
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The lines shown, oldest first. */
    public List<String> getShownLines() {
        return lines;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.destroy();
    }
}
