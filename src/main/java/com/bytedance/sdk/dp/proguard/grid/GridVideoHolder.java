/*
 * Binds feed items as video cards in the grid. createView inflates a card half as wide as the
 * RecyclerView and remembers that width. bindView sizes the cover from that width, fills in cover,
 * title, author, avatar and formatted like count, and reports long presses through the listener.
 * The RecyclerView must be set before createView. cardWidth is one field shared by every card this
 * binder binds, so covers take their width from the most recent createView that saw a laid-out
 * RecyclerView.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.StringUtils;

/**
 * 网格视频卡片条目
 */
class GridVideoHolder extends ItemBinder {
    private DPWidgetGridParams gridParams;
    private String category;
    private GridAdapter.ItemActionListener listener;
    private int cardWidth;
    private RecyclerView recyclerView;

    public void setListener(GridAdapter.ItemActionListener listener) {
        this.listener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setParams(DPWidgetGridParams gridParams, String category) {
        this.gridParams = gridParams;
        this.category = category;
    }

    @Override
    public Object createView() {
        // Inflated with the SDK's context rather than the RecyclerView's; the RecyclerView only
        // supplies parent layout params. A width of 0 keeps the layout's size and leaves cardWidth
        // unset.
        View view = LayoutInflater.from(InnerManager.getContext())
                .inflate(R.layout.ttdp_item_grid_video_card, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            int width = recyclerView.getWidth();
            if (width > 0) {
                lp.width = toCardWidth(width);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                cardWidth = lp.width;
            }
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public boolean isForViewType(Object o, int i) {
        return o instanceof FeedItem;
    }

    public static int toCardWidth(int cellWidth) {
        // Integer division, so a 1081 px cell gives 540.
        return cellWidth / 2;
    }

    public static int toCardHeight(int cellWidth) {
        // For a 540 px card this yields 653, with the fractional part truncated by the int cast.
        return (int) (cellWidth * 1.2108433f);
    }

    @Override
    public void bindView(BaseViewHolder2 holder, Object object, final int position) {
        if (holder == null) {
            return;
        }
        if (object instanceof FeedItem) {
            final FeedItem item = (FeedItem) object;
            String url = null;
            String authorName = null;
            String authorImgUrl = null;
            if (item.getCoverList() != null && !item.getCoverList().isEmpty()) {
                url = item.getCoverList().get(0).getUrl();
            }
            // Falls back to the author info's cover when there is no cover list or the first cover
            // has no URL.
            if (url == null && item.getAuthorInfo() != null) {
                url = item.getAuthorInfo().getCoverUrl();
            }
            if (item.getAuthor() != null) {
                authorName = item.getAuthor().getName();
                authorImgUrl = item.getAuthor().getAvatarUrl();
            }
            ImageView cover = (ImageView) holder.findView(R.id.ttdp_grid_item_cover);
            // Until a card width is known the cover keeps its layout size. The cast requires the
            // cover to sit in a RelativeLayout.
            if (cardWidth > 0) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cover.getLayoutParams();
                lp.width = cardWidth;
                lp.height = toCardHeight(cardWidth);
                cover.setLayoutParams(lp);
            }

            holder.setTag2(R.id.ttdp_grid_item_layout, item);

            // Cover images are requested at half the screen's width and height, and the avatar at
            // 16 dp square.
            holder.loadImage(R.id.ttdp_grid_item_cover, url, DensityUtils.getScreenWidth(InnerManager.getContext()) / 2,
                    DensityUtils.getScreenHeight(InnerManager.getContext()) / 2);
            holder.setText2(R.id.ttdp_grid_item_desc, item.getTitle());
            holder.setText2(R.id.ttdp_grid_item_author, authorName);
            holder.setText2(R.id.ttdp_grid_item_like, StringUtils.formatNumber(item.getLikeCount(), 2));
            holder.loadImage(R.id.ttdp_grid_item_avatar, authorImgUrl,
                    DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(16.0f));
            holder.setOnLongClickListener2(R.id.ttdp_grid_item_layout, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // position and item are captured at bind time, and returning true consumes the
                    // long press.
                    listener.onItemAction(holder.findView(R.id.ttdp_grid_item_anchor_view), position, item);
                    return true;
                }
            });
        }
    }
}
