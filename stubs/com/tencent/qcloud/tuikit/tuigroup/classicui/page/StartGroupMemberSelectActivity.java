/*
 * Stand-in for TUIKit's StartGroupMemberSelectActivity (com.tencent.qcloud.tuikit.tuigroup.classicui.page): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (a plain stand-in screen), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuigroup.classicui.page;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import com.selsavel.tools.utils.event.EventBusHelper;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.ArrayList;
import java.util.List;

/**
 * The friend picker the app opens to invite friends into a group (extras "group_id", "select_friends",
 * "selectedList" = members to leave out): a plain multiple-choice list of friends and a confirm button, which hands
 * the chosen ids to the app as the event INVITE_USER_LIST (as the fork does) and as the result extra "list".
 */
public class StartGroupMemberSelectActivity extends AppCompatActivity {
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ListView list;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> exclude = getIntent().getStringArrayListExtra("selectedList");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm());
        root.addView(ok);
        setContentView(root);
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo f : friends) {
                    if (exclude != null && exclude.contains(f.getUserID())) continue;
                    ids.add(f.getUserID());
                    String nick = f.getUserProfile().getNickName();
                    names.add(!f.getFriendRemark().isEmpty() ? f.getFriendRemark() : nick == null || nick.isEmpty() ? f.getUserID() : nick);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {}
        });
    }

    private void confirm() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < ids.size(); i++) if (checked.get(i)) chosen.add(ids.get(i));
        EventBusHelper.INSTANCE.postListStringOk("INVITE_USER_LIST", chosen);
        setResult(RESULT_OK, getIntent().putStringArrayListExtra("list", chosen));
        finish();
    }
}
