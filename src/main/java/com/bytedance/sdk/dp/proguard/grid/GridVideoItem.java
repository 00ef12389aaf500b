/*
 * Binds FeedItem objects to two-column grid cells: createView inflates a cell sized from the
 * RecyclerView's width, and bindView fills in the cover, description, author, like count and
 * avatar and wires the close button to the grid's click listener. setRecyclerView must be called
 * before createView, and setListener before a close button is tapped. Text sizes are read from
 * SettingsManager at bind time.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.TextFormatUtils;

class GridVideoItem extends ItemBinder {

    private GridAdapter.ItemClickListener listener;
    private RecyclerView recyclerView;
    private DPWidgetGridParams gridParams;
    private String source;

    public void setListener(GridAdapter.ItemClickListener l) {
        listener = l;
    }

    public void setRecyclerView(RecyclerView rv) {
        recyclerView = rv;
    }

    public void setParams(DPWidgetGridParams p, String g) {
        gridParams = p;
        source = g;
    }

    @Override
    public Object createView() {
        View view = LayoutInflater.from(InnerManager.getContext())
                .inflate(R.layout.ttdp_item_grid_video, recyclerView, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int recyclerWidth = recyclerView.getWidth();
            // Before the RecyclerView has been laid out its width is 0, so the cell keeps the size
            // from its layout file.
            if (recyclerWidth > 0) {
                params.width = getItemWidth(recyclerWidth);
                params.height = getItemHeight(recyclerWidth);
            }
            view.setLayoutParams(params);
        }
        return view;
    }

    @Override
    public boolean canBindItem(Object item, int position) {
        return item instanceof FeedItem;
    }

    @Override
    public void bindView(final BaseViewHolder2 holder, Object item, final int position) {
        if (holder == null || !(item instanceof FeedItem)) {
            return;
        }
        final FeedItem videoModel = (FeedItem) item;

        String imageUrl = null;
        String authorName = null;
        String authorImage = null;

        if (videoModel.getCoverImage() != null) {
            imageUrl = videoModel.getCoverImage().getUrl();
        }
        // The cover falls back to the first entry of the cover list; with neither, imageUrl stays
        // null and is passed to loadImage as is.
        if (imageUrl == null && videoModel.getCoverList() != null && !videoModel.getCoverList().isEmpty()) {
            imageUrl = videoModel.getCoverList().get(0).getUrl();
        }

        if (videoModel.getAuthor() != null) {
            authorName = videoModel.getAuthor().getName();
            authorImage = videoModel.getAuthor().getAvatarUrl();
        }


        holder.setTag2(R.id.ttdp_grid_item_layout, videoModel);
        holder.setVisible(R.id.ttdp_grid_item_cover, true);
        // The cover is requested at half the screen width and half the screen height, whatever the
        // cell size.
        holder.loadImage(R.id.ttdp_grid_item_cover, imageUrl, DensityUtils.getScreenWidth(InnerManager.getContext()) / 2,
                DensityUtils.getScreenHeight(InnerManager.getContext()) / 2);
        holder.setText2(R.id.ttdp_grid_item_desc, videoModel.getDesc());
        holder.setTextSize2(R.id.ttdp_grid_item_desc, SettingsManager.getInstance().getGridDescTextSize());
        // The author name goes through limitLength with 12, and the like count is formatted by
        // formatCount with 2 and then followed by a fixed suffix.
        holder.setText2(R.id.ttdp_grid_item_author, TextFormatUtils.limitLength(authorName, 12));
        holder.setTextSize2(R.id.ttdp_grid_item_author, SettingsManager.getInstance().getGridAuthorTextSize());
        holder.setText2(R.id.ttdp_grid_item_like, TextFormatUtils.formatCount(videoModel.getLikeCount(), 2) + "赞");
        holder.loadImage(R.id.ttdp_grid_item_avatar, authorImage, DensityUtils.dp2px(10f),
                DensityUtils.dp2px(10f));

        View closeView = holder.findView(R.id.ttdp_grid_item_close);
        // The small close icon gets its touch area enlarged using 20dp so it is easier to hit.
        DensityUtils.expandTouchArea(closeView, DensityUtils.dp2px(20f));
        holder.setOnClickListener2(R.id.ttdp_grid_item_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this cell was bound; the listener receives the
                // close view, that position and the item.
                listener.onItemClick(holder.findView(R.id.ttdp_grid_item_close), position, videoModel);
            }
        });
    }

    public static int getItemWidth(int recyclerWidth) {
        // Half the list width less one dp for the gap; for example, a width of 1080 with dp2px(1f)
        // returning 3 gives 537.
        return recyclerWidth / 2 - DensityUtils.dp2px(1f);
    }

    public static int getItemHeight(int recyclerWidth) {
        // Height is a fixed multiple of the width: for the 537 px example, 537 * 1.6149733 =
        // 867.24, truncated to 867.
        return (int) (getItemWidth(recyclerWidth) * 1.6149733f);
    }
}
