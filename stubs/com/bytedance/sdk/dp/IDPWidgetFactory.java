/*
 * Stand-in for the short-drama content SDK's widget factory: the SDK is a service and is not rebuilt here.
 */
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
