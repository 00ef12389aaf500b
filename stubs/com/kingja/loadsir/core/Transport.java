package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for LoadSir's Transport (not served by Maven Central): a change to make on a state page's view,
 * handed to LoadService.setCallBack.
 */
public interface Transport {
    void order(Context context, View view);
}
