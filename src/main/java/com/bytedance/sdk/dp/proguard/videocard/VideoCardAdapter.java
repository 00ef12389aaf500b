/*
 * Wires the five item providers of the video card strip into a BaseRecyclerAdapter.
 * createDelegates builds them and returns them as the delegate list. The constructor then gives
 * each one the recycler view, card parameters, card type, ad loader, click listener or scene name
 * it uses. The card type reaches EmptyItemProvider and FooterItemProvider through their
 * setPosition methods.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

class VideoCardAdapter extends BaseRecyclerAdapter {
    private VideoItemProvider videoProvider;
    private AdItemProvider adProvider;
    private FooterItemProvider footerProvider;
    private HeaderItemProvider headerProvider;
    private EmptyItemProvider emptyProvider;

    public VideoCardAdapter(Context context, DPWidgetVideoCardParams cardParams,
                            AdLoader adLoader, OnCardClickListener listener, RecyclerView recyclerView,
                            int cardType, String sceneName) {
        super(context);
        // The provider fields are assigned in createDelegates. Each block configures its provider
        // only if that field is already set when this line runs. The header provider takes no
        // settings.
        if (adProvider != null) {
            adProvider.setRecyclerView(recyclerView);
            adProvider.setCardParams(cardParams);
            adProvider.setCardType(cardType);
            adProvider.setClickListener(listener);
            adProvider.setAdLoader(adLoader);
        }
        if (videoProvider != null) {
            videoProvider.setRecyclerView(recyclerView);
            videoProvider.setCardType(cardType);
            videoProvider.setCardParams(cardParams);
            videoProvider.setSceneName(sceneName);
        }
        if (emptyProvider != null) {
            emptyProvider.setRecyclerView(recyclerView);
            emptyProvider.setPosition(cardType);
            emptyProvider.setCardParams(cardParams);
        }
        if (footerProvider != null) {
            footerProvider.setPosition(cardType);
        }
    }

    @Override
    protected List<ItemBinder> createDelegates() {
        videoProvider = new VideoItemProvider();
        adProvider = new AdItemProvider();
        footerProvider = new FooterItemProvider();
        headerProvider = new HeaderItemProvider();
        emptyProvider = new EmptyItemProvider();
        // The 2 is only an initial capacity; the list grows to hold all five providers.
        List<ItemBinder> providers = new ArrayList<>(2);
        providers.add(videoProvider);
        providers.add(adProvider);
        providers.add(footerProvider);
        providers.add(headerProvider);
        providers.add(emptyProvider);
        return providers;
    }

    /**
     * AdItemProvider calls this when an ad fails to show, with a null view and the ad's adapter
     * position.
     */
    public interface OnCardClickListener {

        void onItemClick(View view, int adPosition);
    }
}
