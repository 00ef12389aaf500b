/*
 * Stand-in for the short-drama content SDK's IDPWidget: the SDK is a service and is not rebuilt here.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
