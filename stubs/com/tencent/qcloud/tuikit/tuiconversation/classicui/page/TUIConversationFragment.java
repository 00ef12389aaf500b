/*
 * Stand-in for TUIKit's TUIConversationFragment (com.tencent.qcloud.tuikit.tuiconversation.classicui.page): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (the app's ConversationFragment extends it), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain conversation list ("name (unread): last message" lines, pinned first); a tap opens the chat. Above it a
 * header that initRefreshHeadView makes, holding bannerAdContainer (for the app's banner ad).
 */
public class TUIConversationFragment extends Fragment {
    protected FrameLayout bannerAdContainer;
    private LinearLayout root;
    private ArrayAdapter<String> adapter;
    private final List<String> lines = new ArrayList<>();
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            load();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            load();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines);
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, pos, id) -> TUIConversationUtils.startChatActivity(requireContext(), conversations.get(pos)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        V2TIMManager.getConversationManager().addConversationListener(listener);
        load();
        return root;
    }

    /** Makes the header above the list (once), with the banner container in it, hidden until shown. */
    protected void initRefreshHeadView() {
        if (bannerAdContainer != null || root == null) return;
        bannerAdContainer = new FrameLayout(requireContext());
        bannerAdContainer.setVisibility(View.GONE);
        root.addView(bannerAdContainer, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void load() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult r) {
                conversations.clear();
                conversations.addAll(r.getConversationList());
                lines.clear();
                for (V2TIMConversation c : conversations) {
                    String last = c.getLastMessage() == null ? "" : TUICore.displayString(c.getLastMessage());
                    lines.add((c.isPinned() ? "[置顶] " : "") + c.getShowName() + (c.getUnreadCount() > 0 ? " (" + c.getUnreadCount() + ")" : "") + ": " + last);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {}
        });
    }

    /** The lines shown, in list order. */
    public List<String> getShownLines() {
        return lines;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V2TIMManager.getConversationManager().removeConversationListener(listener);
    }
}
