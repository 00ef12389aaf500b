/*
 * A reduced ShareDialog titled with the draw-more string, whose menu can only hold report, copy
 * link and privacy setting. The defaults and the supported list are identical, so saved orders are
 * trimmed to these three while keeping their saved sequence.
 */
package com.bytedance.sdk.dp.proguard.sharedialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class SimpleShareDialog extends ShareDialog {

    /**
     * Declared as returning the base ShareDialog type.
     */
    public static ShareDialog newSimpleInstance(Context context) {
        return new SimpleShareDialog(context);
    }

    public SimpleShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.ttdp_tv_share_dialog_title);
        tvTitle.setText(getContext().getResources().getString(R.string.ttdp_str_draw_more));
    }

    @Override
    protected List<String> getDefaultItems() { // 默认的item顺序，如果有保存的顺序，会优先使用保存的顺序
        List<String> items = new ArrayList<>();
        items.add(ShareItemDelegate.TYPE_REPORT);
        items.add(ShareItemDelegate.TYPE_COPYLINK);
        items.add(ShareItemDelegate.TYPE_PRIVACY_SETTING);
        return items;
    }


    @Override
    protected List<String> getAllItems() { // 所有可能存在的item， 需要将所有可能存在的item都放在这里 ， 否则{@link #getSavedItems} 保存的数据就会有过滤（{@link #filterSupportedItems}）不生效
        List<String> items = new ArrayList<>();
        items.add(ShareItemDelegate.TYPE_REPORT);
        items.add(ShareItemDelegate.TYPE_COPYLINK);
        items.add(ShareItemDelegate.TYPE_PRIVACY_SETTING);
        return items;
    }

    @Override
    protected List<String> getSavedItems() {
        return SettingsManager.getInstance().getShareItems();
    }
}
