/*
 * Stand-in for the short-drama content SDK's DPWidgetDrawParams (settings of the drama feed widget): the SDK is a
 * service and is not rebuilt here. The placeholder feed (DPDrawWidgetFragment) reads them.
 */
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    int adOffset;
    int drawContentType;
    int drawChannelType;
    boolean hideChannelName;
    int titleTopMargin;
    boolean hideDramaInfo;
    boolean hideDramaEnter;
    boolean hideClose;
    View.OnClickListener closeListener;
    boolean enableRefresh;
    boolean showGuide;
    int dramaFree;
    long topDramaId = -1L;
    DPDramaDetailConfig dramaDetailConfig;
    IDPDrawListener listener;
    IDPAdListener adListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int drawContentType) {
        this.drawContentType = drawContentType;
        return this;
    }

    public DPWidgetDrawParams drawChannelType(int drawChannelType) {
        this.drawChannelType = drawChannelType;
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hideChannelName) {
        this.hideChannelName = hideChannelName;
        return this;
    }

    public DPWidgetDrawParams titleTopMargin(int titleTopMargin) {
        this.titleTopMargin = titleTopMargin;
        return this;
    }

    public DPWidgetDrawParams hideDramaInfo(boolean hideDramaInfo) {
        this.hideDramaInfo = hideDramaInfo;
        return this;
    }

    public DPWidgetDrawParams hideDramaEnter(boolean hideDramaEnter) {
        this.hideDramaEnter = hideDramaEnter;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams enableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        return this;
    }

    public DPWidgetDrawParams showGuide(boolean showGuide) {
        this.showGuide = showGuide;
        return this;
    }

    public DPWidgetDrawParams dramaFree(int dramaFree) {
        this.dramaFree = dramaFree;
        return this;
    }

    public DPWidgetDrawParams topDramaId(long topDramaId) {
        this.topDramaId = topDramaId;
        return this;
    }

    public DPWidgetDrawParams dramaDetailConfig(DPDramaDetailConfig dramaDetailConfig) {
        this.dramaDetailConfig = dramaDetailConfig;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
