/*
 * Shows a paged news list with pull-to-refresh and load-more. page is shared state: a refresh
 * resets it to 1 and a load-more increments it, before loadData posts current and size to the
 * server. The callback replaces the list for page 1 and appends otherwise. Tapping a row opens
 * that item's content in NewsdetailActivity.
 */
package com.evdara.bbzf.ui.home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.RefreshListWithTipsBinding;
import com.evdara.bbzf.model.CommonListModel;
import com.evdara.bbzf.model.HomeNews;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.adapter.CommonListAdapter;
import com.example.smith.mytools.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 通用列表，tag 1 为资讯列表，分页加载
 */
public class CommonListActivity extends BaseActivity {
    private RefreshListWithTipsBinding binding;
    private int page = 1;
    /**
     * Created up front, so the adapter holds the same instance that loadData fills later.
     */
    private CommonListModel data = new CommonListModel();
    private CommonListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTransitions(binding.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CommonListAdapter(data, this, getIntent().getIntExtra("tag", 1));
        adapter.setOnItemClickListener(position -> openNews(manager, position));
        binding.recyclerView.setAdapter(adapter);
        // The first load arrives only through the refresh listener registered just below, so that
        // listener must be in place before this refresh fires.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData();
        });
    }

    private void openNews(LinearLayoutManager manager, int position) {
        HomeNews.RecordsBean news = data.getNewsList().get(position);
        Intent intent = new Intent(this, NewsdetailActivity.class);
        intent.putExtra("content", news.getContent());
        String title = news.getTitle();
        // Titles over 8 characters are cut to 8 plus an ellipsis. A 10-character title keeps its
        // first 8, and one of 8 or fewer is passed unchanged.
        intent.putExtra("title", title.length() > 8 ? title.substring(0, 8) + "..." : title);
        // The row's view comes from the layout manager, and findViewByPosition returns null when
        // that position is not laid out.
        transAnim(intent, manager.findViewByPosition(position));
    }

    private void loadData() {
        OkGo.<LazyResponse<HomeNews>>post(ApiUrls.pagerListUrl)
                .params("current", page)
                .params("size", "15")
                .execute(new ResponseCallback<LazyResponse<HomeNews>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<HomeNews>> response) {
                        // Both finish calls run every time, stopping whichever indicator started
                        // this request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        List<HomeNews.RecordsBean> records = response.body().getData().getRecords();
                        // Page 1 replaces the list, dropping stale rows after a refresh; later
                        // pages are appended to the existing list.
                        if (page == 1) {
                            data.setNewsList(records);
                        } else {
                            data.getNewsList().addAll(records);
                        }
                        adapter.setData(data);
                        // The empty text shows only when the merged list has no rows.
                        binding.emptyText.setVisibility(data.getNewsList().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<LazyResponse<HomeNews>> response) {
                        super.onError(response);
                        binding.emptyText.setVisibility(View.VISIBLE);
                        // The error reuses the empty-state view, showing the exception's message
                        // in place of the empty notice.
                        binding.emptyText.setText(response.getException().getMessage());
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }
}
