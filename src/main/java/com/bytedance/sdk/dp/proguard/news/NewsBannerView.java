/*
 * Binds a carousel of feed items inside the news list. The item factory builds each page on
 * demand: a cover image, a title, and a click that opens either the draw video page or the news
 * detail page. The page listener saves the selected position into the shared BannerData, so a
 * rebound presenter restores it, and reports a banner show for each position only once per
 * BannerData. The data list is handed to the banner before the saved position is restored.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.core.business.view.DPBanner;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.click.SafeClickListener;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.BindingViewHolder;
import com.bytedance.sdk.dp.proguard.report.EventReporter;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

class NewsBannerView extends NewsItemView<BannerData> {

    public NewsBannerView(BannerData bannerData) {
        super(bannerData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_news_item_banner;
    }

    @Override
    public void bindView(BindingViewHolder holder) {
        final DPBanner banner = (DPBanner) holder.findView(R.id.ttdp_banner);
        banner.setItemFactory(new DPBanner.ItemFactory() {
            @Override
            public View createView(ViewGroup container, int position, DPBanner.BannerItem data) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ttdp_news_banner_item, container, false);
                if (data instanceof NativeFeedHolder) {
                    final FeedItem feedItem = ((NativeFeedHolder) data).getFeedItem();
                    if (feedItem != null) {
                        String coverUrl = null;
                        if (feedItem.getCoverImages() != null && !feedItem.getCoverImages().isEmpty()) {
                            // Only the first cover image is used; with none, a null url is passed
                            // to the loader.
                            coverUrl = feedItem.getCoverImages().get(0).getUrl();
                        }
                        // RGB_565 uses two bytes per pixel instead of four for ARGB_8888, and fit
                        // with centerCrop scales the image to the view bounds.
                        ImageLoader.with(InnerManager.getContext())
                                .load(coverUrl)
                                .tag("draw_video")
                                .config(Bitmap.Config.RGB_565)
                                .fit()
                                .centerCrop()
                                .into((ImageView) view.findViewById(R.id.ttdp_banner_cover));
                        TextView titleTv = view.findViewById(R.id.ttdp_banner_title);
                        // The extra right margin grows with the page count: for 3 pages it adds
                        // dp2px(3 * 8 + 40) = dp2px(64) to the layout's own margin.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
                        // keep the title clear of the page indicator dots
                        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin + DensityUtils.dp2px(banner.getRealCount() * 8 + 40), lp.bottomMargin);
                        titleTv.setText(feedItem.getTitle());
                        view.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                // Video items open the draw video page and all others open the
                                // news detail page, both using this presenter's params.
                                if (feedItem.isVideo()) {
                                    clickDrawVideo(params, feedItem);
                                } else {
                                    clickNewsDetail(category, params, feedItem);
                                }
                            }
                        });
                    }

                }
                return view;
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saved even while the callback is inactive, so the position survives rebinding.
                data.currentPosition = position;
                // Show events are sent only while the feed callback reports itself active, and
                // positions outside the item list are ignored.
                if (callback != null && callback.isActive()) {
                    if (position >= data.items.size() || position < 0) {
                        return;
                    }
                    DPBanner.BannerItem bannerT = data.items.get(position);
                    if (bannerT instanceof NativeFeedHolder) {
                        FeedItem item = ((NativeFeedHolder) bannerT).getFeedItem();
                        // A missing map entry counts as not yet reported; marking the position
                        // after reporting stops a swipe back to the same page from sending it
                        // again.
                        boolean logged = data.reportedPositions.get(position) != null && data.reportedPositions.get(position);
                        if (item != null && !logged) {
                            // Reports the category, scene, ad code id, the group id the banner
                            // came from, and the shown item's group id.
                            EventReporter.reportBannerShow(category, params.mScene, adRequest.getCodeId(),
                                    params.mBannerFromGroupId, item.getGroupId());
                            data.reportedPositions.put(position, true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setDataList(data.items);
        // Restores the saved page only when it lies within the banner's real item count; for
        // example, 2 with 3 items is restored, but 3 is not.
        if (data.currentPosition >= 0 && data.currentPosition < banner.getRealCount()) {
            banner.setCurrentItem(data.currentPosition);
        }
    }
}
