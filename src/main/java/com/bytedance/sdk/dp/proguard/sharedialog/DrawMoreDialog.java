/*
 * A ShareDialog variant titled with the draw-more string, whose default menu is privacy setting
 * followed by report. Its supported list also admits block and unblock, so those two appear only
 * when present in the saved order. The two toggles below can strip them again before the menu is
 * built.
 */
package com.bytedance.sdk.dp.proguard.sharedialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class DrawMoreDialog extends ShareDialog {

    public static DrawMoreDialog newDrawMoreInstance(Context context) {
        return new DrawMoreDialog(context);
    }

    public DrawMoreDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.ttdp_tv_share_dialog_title);
        // Runs after the parent has inflated the layout, so the title view already exists.
        tvTitle.setText(getContext().getResources().getString(R.string.ttdp_str_draw_more));
    }

    @Override
    protected List<String> getDefaultItems() { // 默认的item顺序，如果有保存的顺序，会优先使用保存的顺序
        List<String> items = new ArrayList<>();
        items.add(ShareItemDelegate.TYPE_PRIVACY_SETTING);
        // 仅保留全局设置和举报功能
        items.add(ShareItemDelegate.TYPE_REPORT);
        return items;
    }


    @Override
    protected List<String> getAllItems() { // 所有可能存在的item， 需要将所有可能存在的item都放在这里 ， 否则{@link #getSavedItems} 保存的数据就会有过滤（{@link #filterSupportedItems}）不生效
        List<String> items = new ArrayList<>();
        items.add(ShareItemDelegate.TYPE_BLOCK);
        items.add(ShareItemDelegate.TYPE_UNBLOCK);
        items.add(ShareItemDelegate.TYPE_PRIVACY_SETTING);
        // 只保留全局设置和拉黑和举报功能
        items.add(ShareItemDelegate.TYPE_REPORT);
        return items;
    }

    @Override
    protected List<String> getSavedItems() {
        return SettingsManager.getInstance().getShareItems();
    }

    /**
     * Only disabling has an effect; passing true never adds block back. The list is copied into
     * the adapter when the view is created, so this must run before the first show.
     */
    public void setBlockEnabled(boolean enable) {
        if(!enable){
            if(shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_BLOCK);
            }
        }
    }

    /**
     * Same rule as setBlockEnabled, applied to the unblock entry.
     */
    public void setUnblockEnabled(boolean enable) {
        if(!enable){
            if(shareItems != null) {
                shareItems.remove(ShareItemDelegate.TYPE_UNBLOCK);
            }
        }
    }

}
