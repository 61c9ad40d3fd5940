package com.example.smith.mytools.smartrefresh.api;

/**
 * 刷新、加载更多回调中拿到的刷新布局
 */
public interface RefreshLayout {
}
