/*
 * Shows a bottom-anchored dialog with a horizontal row of share actions and reports which action
 * was tapped. The action list is decided in the constructor: the saved order is copied and
 * filtered against getAllItems, or getDefaultItems is used when nothing is saved, and subclasses
 * change the menu by overriding these three hooks. The setXEnabled calls can then drop entries,
 * but only until onCreate copies the list into a ShareItemAdapter. A tap forwards the type to the
 * action listener and then dismisses the dialog, which also clears that listener.
 */
package com.bytedance.sdk.dp.proguard.sharedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Ordered item type keys; replaced wholesale by getDefaultItems when the saved list is empty.
     */
    protected List<String> shareItems;
    /**
     * One instance is shared by both cancel views.
     */
    private View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    private View topCancelView;
    private TextView bottomCancelView;
    private OnShareItemClickListener actionListener;
    private RecyclerView recyclerView;
    private ShareItemAdapter adapter;

    public static ShareDialog newInstance(Context context) {
        return new ShareDialog(context);
    }

    public ShareDialog(Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
        // Runs before any subclass constructor body, so overridden item hooks must not depend on
        // subclass fields.
        loadItems();
    }

    public void setActionListener(OnShareItemClickListener l) {
        actionListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_draw_share_layout);
        if (getWindow() != null) {
            // A failure to set the window animation is swallowed so the dialog still opens.
            try {
                // 设置dialog的样式
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable throwable) {
            }
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    private void loadItems(){
        shareItems = new ArrayList<>(getSavedItems()); // 复制一份，避免过滤时修改保存的列表
        // An empty saved list falls back to the defaults, but a non-empty one that filters down to
        // nothing stays empty.
        if(!shareItems.isEmpty()){
            filterSupportedItems(shareItems);
        }else {
            shareItems = getDefaultItems();
        }
    }

    protected List<String> getSavedItems() {
        return SettingsManager.getInstance().getShareItems();
    }

    private void filterSupportedItems(List<String> items) {
        // Rebuilds the list in place, keeping the saved order and dropping unsupported types and
        // later duplicates. Example in this class: saved [report, block, report, me] becomes
        // [report, me].
        List<String> originList = new ArrayList<>(items);
        items.clear();
        List<String> supportedItems = getAllItems();
        for (int i = 0; i < originList.size(); i++) {
            String itemType = originList.get(i);
            if (supportedItems.contains(itemType) && !items.contains(itemType)) {
                items.add(itemType);
            }
        }
    }
    protected List<String> getDefaultItems() { // 默认的item顺序，如果有保存的顺序，会优先使用保存的顺序
        List<String> items = new ArrayList<>();
        items.add(ShareItemDelegate.TYPE_ME);
        items.add(ShareItemDelegate.TYPE_REPORT);
        items.add(ShareItemDelegate.TYPE_COPYLINK);
        items.add(ShareItemDelegate.TYPE_DISLIKE);
        items.add(ShareItemDelegate.TYPE_PRIVACY_SETTING);
        return items;
    }
    protected List<String> getAllItems() { // 所有可能存在的item， 需要将所有可能存在的item都放在这里 ， 否则{@link #getSavedItems} 保存的数据就会有过滤（{@link #filterSupportedItems}）不生效
        List<String> items = new ArrayList<>();
        items.add(ShareItemDelegate.TYPE_ME);
        items.add(ShareItemDelegate.TYPE_REPORT);
        items.add(ShareItemDelegate.TYPE_COPYLINK);
        items.add(ShareItemDelegate.TYPE_DISLIKE);
        items.add(ShareItemDelegate.TYPE_PRIVACY_SETTING);
        items.add(ShareItemDelegate.TYPE_SHARE);
        return items;
    }


    private void initViews() {
        topCancelView = findViewById(R.id.ttdp_share_layout_cancel1);
        bottomCancelView = findViewById(R.id.ttdp_share_layout_cancel2);
        topCancelView.setOnClickListener(dismissClickListener);
        bottomCancelView.setOnClickListener(dismissClickListener);

        recyclerView = findViewById(R.id.ttdp_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ShareItemAdapter(getContext(), new ShareItemAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(String itemType) {
                if (actionListener != null) {
                    actionListener.onItemClick(itemType);
                }
                dismiss();
            }
        });
        // Copied into a fresh list, so later changes to shareItems do not reach the adapter.
        List<Object> values = new ArrayList<>();
        values.addAll(shareItems);
        adapter.addItems(values);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Disabling removes the entry and enabling does nothing; neither has a visible effect once the
     * dialog has been created.
     */
    public void setShareEnabled(boolean enable) {
        if (!enable) {
            if (shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_SHARE);
            }
        }
    }

    public void setCopyLinkEnabled(boolean enable) {
        if (!enable) {
            if (shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_COPYLINK);
            }
        }
    }

    public void setReportEnabled(boolean enable) {
        if (!enable) {
            if (shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_REPORT);
            }
        }
    }

    public void setDislikeEnabled(boolean enable) {
        if (!enable) {
            if (shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_DISLIKE);
            }
        }
    }

    public void setMeEnabled(boolean enable) {
        if (!enable) {
            if (shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_ME);
            }
        }
    }

    public void setPrivacySettingEnabled(boolean enable) {
        if (!enable) {
            if (shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_PRIVACY_SETTING);
            }
        }
    }


    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so these attributes are applied after the
        // content is set: full width, wrapped height, pinned to the bottom with no decor padding.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                attr.gravity = Gravity.BOTTOM;
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(attr);
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared on every dismissal, including the one after an item tap, so a reused dialog
        // needs setActionListener again.
        actionListener = null;
    }

    public interface OnShareItemClickListener {

        void onItemClick(String itemType);
    }
}
