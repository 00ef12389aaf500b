package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshListener (see SmartRefreshLayout for why a stand-in): told
 * when the user pulls to refresh or autoRefresh is called.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
