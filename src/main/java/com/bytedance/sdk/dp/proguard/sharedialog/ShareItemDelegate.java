/*
 * Binds one share item type key to its icon, title and tap callback. The string constants are the
 * keys stored in saved and default item lists, and every String item matches this delegate.
 * getIconRes and getTitleRes map each key to resources and return -1 for anything else.
 */
package com.bytedance.sdk.dp.proguard.sharedialog;

import android.view.View;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;

public class ShareItemDelegate extends ItemBinder {

    public static final String TYPE_ME = "me";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_REPORT = "report";
    public static final String TYPE_COPYLINK = "copy_link";
    public static final String TYPE_DISLIKE = "dislike";
    public static final String TYPE_PRIVACY_SETTING = "privacy_setting";
    public static final String TYPE_BLOCK = "block";
    public static final String TYPE_UNBLOCK = "unblock";
    /**
     * Null until ShareItemAdapter sets it, and taps are ignored while it is null.
     */
    private ShareItemAdapter.OnItemClickListener clickListener;

    public void setClickListener(ShareItemAdapter.OnItemClickListener l) {
        clickListener = l;
    }

    @Override
    public Object getItemLayoutId() {
        return R.layout.ttdp_item_share_dialog;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        // Accepts every String whatever its value, so an unknown key still binds and gets the -1
        // resources below.
        if (item instanceof String) {
            return true;
        }
        return false;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item, int position) {
        String type = (String) item;
        // The icon is applied as the view's background.
        holder.setBackgroundRes(R.id.ttdp_iv_icon, getIconRes(type));
        holder.setTextRes(R.id.ttdp_tv_title, getTitleRes(type));
        // The click is attached to the channel container and captures this row's type key.
        holder.setOnClickListener2(R.id.ttdp_ll_channel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(type);
                }
            }
        });
    }

    public int getIconRes(String type) {
        // A null type throws NullPointerException from the string switch.
        switch (type) {
            case TYPE_ME:
                return R.drawable.ttdp_share_mine;
            case TYPE_SHARE:
                return R.drawable.ttdp_share_to_others;
            case TYPE_REPORT:
                return R.drawable.ttdp_share_report;
            case TYPE_COPYLINK:
                return R.drawable.ttdp_share_copylink;
            case TYPE_PRIVACY_SETTING:
                return R.drawable.ttdp_share_privacy_setting;
            case TYPE_DISLIKE:
                return R.drawable.ttdp_share_dislike;
            // Block and unblock share one icon and differ only in their titles.
            case TYPE_BLOCK:
            case TYPE_UNBLOCK:
                return R.drawable.ttdp_block_icon_white;
        }
        // -1 marks an unknown key.
        return -1;
    }

    public int getTitleRes(String type) {
        switch (type) {
            case TYPE_ME:
                return R.string.ttdp_str_mine;
            case TYPE_SHARE:
                return R.string.ttdp_str_share_tag1;
            case TYPE_REPORT:
                return R.string.ttdp_str_report;
            case TYPE_COPYLINK:
                return R.string.ttdp_str_copylink;
            case TYPE_PRIVACY_SETTING:
                return R.string.ttdp_str_privacy_setting;
            case TYPE_DISLIKE:
                return R.string.ttdp_dislike_index_dislike_text;
            case TYPE_BLOCK:
                return R.string.ttdp_block_author;
            case TYPE_UNBLOCK:
                return R.string.ttdp_unblock_author;
        }
        return -1;
    }
}
