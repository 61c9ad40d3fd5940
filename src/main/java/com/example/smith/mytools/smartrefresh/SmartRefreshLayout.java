/*
 * Turns the pull gesture of SwipeRefreshLayout into calls on this code's own OnRefreshListener and
 * adds load-more: a scroll listener on the nested list calls loadMore when a downward scroll
 * reaches the bottom. The loading flag blocks repeat calls until finishLoadMore clears it, and
 * finishRefresh ends the refresh animation, so callers must call the matching finish method when
 * their work is done.
 */
package com.example.smith.mytools.smartrefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.smith.mytools.smartrefresh.api.RefreshLayout;
import com.example.smith.mytools.smartrefresh.listener.OnLoadMoreListener;

/**
 * 包住一个列表的刷新布局：下拉回调刷新，列表滑到底部回调加载更多。
 * 列表是布局里的第一个 RecyclerView（可以不是直接子 view）。
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // SwipeRefreshLayout 自己也有 OnRefreshListener，这里写全名
    private com.example.smith.mytools.smartrefresh.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loading;
    private RecyclerView list;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform listener is set only once, here, and only forwards the call, passing this
        // layout as the RefreshLayout.
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list is looked up once, after inflation, so a list added later is never watched.
        list = findList(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 is a downward scroll, and canScrollVertically(1) returning false
                    // means the bottom has been reached; an upward scroll at the bottom does
                    // nothing.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    /**
     * Searches depth-first in child order: the first RecyclerView found wins and its own children
     * are not searched. It returns null when there is none.
     */
    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean canChildScrollUp() {
        // SwipeRefreshLayout asks this before it starts a pull. The list may be nested, so its own
        // scroll state is used, and a pull starts only when the list is at its top.
        return list != null ? list.canScrollVertically(-1) : super.canChildScrollUp();
    }

    private void loadMore() {
        // All five conditions must hold. While a refresh runs, reaching the bottom loads nothing,
        // and the load is not retried afterwards.
        if (enableLoadMore && enableAutoLoadMore && !loading && !isRefreshing() && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    /**
     * 显示刷新动画并回调刷新；在下一帧执行，所以可以在设置监听之前调用
     */
    public void autoRefresh() {
        // setRefreshing(true) only shows the animation, so the listener is called here directly.
        post(() -> {
            setRefreshing(true);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
    }

    public void setOnRefreshListener(com.example.smith.mytools.smartrefresh.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }
}
