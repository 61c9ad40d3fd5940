/*
 * Called by SmartRefreshLayout when a pull gesture or autoRefresh starts a refresh.
 */
package com.example.smith.mytools.smartrefresh.listener;

import com.example.smith.mytools.smartrefresh.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
