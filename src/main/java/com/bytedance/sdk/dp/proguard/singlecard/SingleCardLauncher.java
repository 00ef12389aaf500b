/*
 * Resolves a scene code from the widget params, using a fixed default when none is found, then
 * prepares a new presenter with the card style, params and code and starts loading into the
 * caller's callback.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.support.ItemQuery;

public class SingleCardLauncher {

    private String sceneCode;

    private SingleCardLauncher() {

    }

    public static SingleCardLauncher create() {
        return new SingleCardLauncher();
    }

    public void show(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback,
            int cardStyle) {
        // A null result and an empty result both count as missing.
        if (TextUtils.isEmpty(sceneCode = ItemQuery.firstPrimaryValue(params == null? "": params
                .mScene ))) {
            sceneCode = "open_sv_daoliu_card";
        }
        SingleCardPresenter presenter = new SingleCardPresenter();
        presenter.prepare(cardStyle, params, sceneCode);
        presenter.load(callback);
    }
}
