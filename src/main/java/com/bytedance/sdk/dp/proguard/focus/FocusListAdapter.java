/*
 * Shows a list of authors as rows of a set width, each with an avatar, a name and a follow toggle,
 * on the user focus page. Rows are inflated in createItemHolder and filled in bindItemHolder.
 * update later redraws a row in place, which needs the RecyclerView captured in
 * onAttachedToRecyclerView. The follow button flips the author's followed flag, redraws itself and
 * passes the change and the network request to the FollowManager singleton, while tapping the row
 * opens the author page. setData merges later pages by dropping authors the list already holds.
 */
package com.bytedance.sdk.dp.proguard.focus;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.core.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.core.business.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.core.business.view.DPCircleImage;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.model.AuthorInfo;
import com.bytedance.sdk.dp.proguard.author.EventBuilder;
import com.bytedance.sdk.dp.proguard.support.FeatureSwitch;
import com.bytedance.sdk.dp.proguard.support.ItemQuery;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.proguard.follow.FollowManager;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FocusListAdapter extends AdapterViewHolders<AuthorInfo> {

    /**
     * Supplies width, scene and event values; read in the constructor and again on every row
     * click.
     */
    private final DPWidgetUserProfileParam params;
    private final Map<String, Object> extraParams;

    /**
     * Filled once in the constructor and sent with every follow and unfollow request.
     */
    private String sceneName;
    /**
     * Pixel width forced on each inflated row; 0 leaves the layout's own width.
     */
    private int itemWidth = 0;

    /**
     * Stays null until the adapter is attached, and update does nothing before then.
     */
    private RecyclerView recyclerView;

    public FocusListAdapter(DPHomePageViewModel viewModel, DPWidgetUserProfileParam params, Map<String, Object> extraParams) {
        super(viewModel, DPWidgetUserProfileParam.PageType.USER_FOCUS_PAGE);
        this.params = params;
        this.extraParams = extraParams;

        // Both helpers read params, so they must run after it is assigned.
        initItemWidth();
        resolveSceneName();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ttdp_item_focus, parent, false);
        // Inflating with attachToRoot false usually leaves parent-generated params to resize; the
        // null branch builds new ones with wrap-content height.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = itemWidth;
            }
            itemView.setLayoutParams(layoutParams);
        }

        return new FocusViewHolder(itemView);
    }

    @Override
    protected void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        FocusViewHolder viewHolder = (FocusViewHolder) holder;
        AuthorInfo item = super.dataList.get(position);
        if (item != null) {
            loadAvatar(viewHolder, item.getAvatarUrl());
            viewHolder.nameView.setText(item.getName());
            // The shouldDisplay result is treated as the author's followed state for the button.
            boolean isFollow = FeatureSwitch.shouldDisplay(item);
            updateFollowButton(isFollow, viewHolder.followView);

            viewHolder.followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-read at click time because the item may have been toggled or replaced
                    // since this row was bound.
                    boolean isFollow = FeatureSwitch.shouldDisplay(item);
                    // The interceptor receives the intended action (true means follow); returning
                    // true aborts before any state changes.
                    if (FollowManager.getInstance().interceptFollow(v.getContext(), !isFollow)) {
                        return;
                    }

                    // Ignores taps while a request for this user is still in flight, so rapid taps
                    // do not send overlapping follow and unfollow calls.
                    if (FollowManager.getInstance().isRequesting(item.getUserId())) {
                        return;
                    }

                    // The flag and button change before the request is sent, and
                    // notifyFollowChanged tells other listeners right away.
                    if (!isFollow) {
                        item.setFollowed(true);
                        updateFollowButton(true, viewHolder.followView);
                        FollowManager.getInstance().notifyFollowChanged(item);
                        FollowManager.getInstance().follow(0L, item.getUserId(), 25, sceneName);
                    } else {
                        item.setFollowed(false);
                        viewHolder.followView.setText(R.string.ttdp_home_page_focus_text);
                        FollowManager.getInstance().notifyFollowChanged(item);
                        FollowManager.getInstance().unfollow(0L, item.getUserId(), 25, sceneName);
                    }
                }
            });

            // 点击条目进入作者详情页
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when clicked, not captured at bind, so a row that has
                    // moved still opens the right author; NO_POSITION means the row is being
                    // removed or the layout is pending.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    AuthorInfo AuthorInfo = dataList.get(adapterPosition);
                    if (AuthorInfo == null || AuthorInfo.isDeleted()) {
                        ToastUtils.show(v.getContext(), "该账号由于注销等原因，已失效");
                        return;
                    }

                    // Same fallback as resolveSceneName, but worked out fresh on each click from
                    // params.
                    String scene = ItemQuery.firstSecondaryValue(params.mScene);
                    if (TextUtils.isEmpty(scene)) {
                        scene = "hotsoon_video_detail_draw";
                    }
                    DPAuthor2Activity.start(null, AuthorInfo, scene, params.mScene,
                            EventBuilder.obtain()
                                    .userProfileParams(params)
                                    .fromType(3)
                                    .enterFrom("click_homepage"), extraParams);
                }
            });
        }
    }

    private void updateFollowButton(boolean isFollow, TextView followTV) {
        if (followTV == null) {
            return;
        }
        if (isFollow) {
            followTV.setBackgroundResource(R.drawable.ttdp_shape_author2_follow_yes);
            followTV.setText(R.string.ttdp_home_page_focused_text);
        } else {
            followTV.setBackgroundResource(R.drawable.ttdp_shape_author2_follow);
            followTV.setText(R.string.ttdp_home_page_focus_text);
        }
    }

    @Override
    public void setData(List<AuthorInfo> data) {
        // The first load is passed through untouched, including null or empty data.
        if (dataList.isEmpty()) {
            super.setData(data);
        } else {
            if (data == null || data.isEmpty()) {
                return;
            }

            // A LinkedHashMap keyed by user id keeps the incoming order; for duplicate ids in one
            // batch the first position wins but the last object is stored, so [A1, B, A2] becomes
            // [A2, B].
            Map<String, AuthorInfo> newData = new LinkedHashMap<>();
            for (int i = 0, endIndex = data.size() - 1; i <= endIndex; i++) {
                AuthorInfo item = data.get(i);
                if (item != null) {
                    newData.put(item.getUserId(), item);
                }
            }

            // keySet is a live view of newData, so it shrinks as entries are removed below.
            Set<String> oldSec = newData.keySet();
            // Drops authors already shown: with A and B in the list and A and C arriving, only C
            // is passed on.
            for (int i = 0, endIndex = dataList.size() - 1; i <= endIndex; i++) {
                AuthorInfo item = dataList.get(i);
                if (item != null && oldSec.contains(item.getUserId())) {
                    newData.remove(item.getUserId());
                }
            }

            List<AuthorInfo> newList = new ArrayList<>();
            for (Map.Entry<String, AuthorInfo> entry : newData.entrySet()) {
                newList.add(entry.getValue());
            }

            // If every incoming author was a duplicate, an empty list is still handed to the base
            // class.
            super.setData(newList);
        }
    }

    /**
     * Only the follow button of a row that is currently laid out is redrawn; rows off screen pick
     * up the state on their next bind.
     */
    public void update(int position) {
        if (recyclerView == null) {
            return;
        }

        // Any failure is swallowed, leaving the button as it was.
        try {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof FocusViewHolder) {
                // 刷新关注状态
                AuthorInfo AuthorInfo = getItem(position);
                boolean isFollow = FeatureSwitch.shouldDisplay(AuthorInfo);
                FocusViewHolder viewHolder = (FocusViewHolder) holder;
                updateFollowButton(isFollow, viewHolder.followView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The constructor ignores the return value; only the assignment to sceneName matters.
     */
    private String resolveSceneName() {
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = ItemQuery.firstSecondaryValue(params.mScene);
        }
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = "hotsoon_video_detail_draw";
        }
        return sceneName;
    }

    private void loadAvatar(FocusViewHolder viewHolder, String avatarURL) {
        // RGB_565 uses two bytes per pixel and has no alpha; the placeholder shows while loading,
        // and the tag groups these requests.
        if (!TextUtils.isEmpty(avatarURL)) {
            ImageLoader.with(viewHolder.itemView.getContext())
                    .load(avatarURL)
                    .tag("home_page")
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.ttdp_head)
                    .centerCrop()
                    .into(viewHolder.avatarView);
        }
    }

    /**
     * mWidth 0 means the full screen width in pixels; any other value is passed through dp2px.
     */
    private void initItemWidth() {
        // 默认是全屏宽度
        if (params.mWidth == 0) {
            itemWidth = DensityUtils.getScreenWidth(InnerManager.getContext());
            return;
        }
        itemWidth = DensityUtils.dp2px(params.mWidth);
    }


    /**
     * Looks up the three child views once per inflated row so binds can reuse them.
     */
    private static class FocusViewHolder extends RecyclerView.ViewHolder {

        private final DPCircleImage avatarView;
        private final TextView nameView;
        private final TextView followView;

        public FocusViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ttdp_user_avatar);
            nameView = itemView.findViewById(R.id.ttdp_user_name);
            followView = itemView.findViewById(R.id.ttdp_user_follow_text);
        }
    }
}
