/*
 * Entry point for the small-video push card: each showPush call builds a fresh PushPresenter with
 * the fixed category "open_sv_daoliu_card" and starts one load whose result goes to the given
 * callback.
 */
package com.bytedance.sdk.dp.proguard.push;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * 小视频 Push 卡片的入口类
 */
public class InnerPushFactory {

    private InnerPushFactory() {
    }

    public static InnerPushFactory create() {
        return new InnerPushFactory();
    }

    public void showPush(DPWidgetInnerPushParams pushParams, IDPWidgetFactory.Callback callback) {
        PushPresenter presenter = new PushPresenter();
        presenter.setParams(pushParams, "open_sv_daoliu_card");
        presenter.load(callback);
    }
}
