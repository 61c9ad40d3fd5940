/*
 * Shows a paged, pull-to-refresh list of houses: the follow list when the intent's "type" is 2,
 * otherwise the viewing history. initView picks the endpoint and title, starts an automatic
 * refresh and wires up refresh, load-more and item clicks. Refresh resets page to 1 and load-more
 * advances it, and both go through loadData. loadData replaces or appends the records and hands
 * the whole list to the adapter. Tapping a row opens a detail screen chosen by that record's own
 * type.
 */
package com.evdara.bbzf.ui.user.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.RefreshRecyclerBinding;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.model.NewHouseDates;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.user.adapter.HistoryAdapter;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.smartrefresh.api.RefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserHistoryActivity extends BaseActivity {
    private RefreshRecyclerBinding binding;
    /**
     * page is the 1-based page number sent as "current". type is also given to the adapter.
     */
    private int page=1,type;
    private HistoryAdapter adapter;
    /**
     * records holds every loaded row. openDetail indexes into it by adapter position, so it must
     * stay in step with the list given to the adapter.
     */
    private List<HomeRecommend> records;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_recycler);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTransitions(binding.actionView);
        type=getIntent().getIntExtra("type",0);
        if (type==2){
            url= ApiUrls.followListUrl;
            binding.actionView.setText(getResources().getString(R.string.user_my_follow_tips));
        }else {
            url= ApiUrls.historyUrl;
            binding.actionView.setText(getResources().getString(R.string.user_look_history));
        }
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout ->onLoadMore(refreshLayout));
        records=new ArrayList<>();
        binding.titleView.setOnClickListener(view -> onBackClick(view));
        adapter=new HistoryAdapter(this,type);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> openDetail(manager,position));
    }

    private void onRefresh(RefreshLayout refreshLayout){
        page=1;
        loadData();
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        page++;
        loadData();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
    private void openDetail(LinearLayoutManager manager, int position) {
        Intent intent;
        // Records of type 1 open the new-house detail screen. Any other type opens the general
        // detail screen, which also receives the record's type.
        if (records.get(position).getType()==1) {
            intent = new Intent(this, NewHouseDetailsActivity.class);
        }else {
            intent = new Intent(this, HouseDetailActivity.class);
            intent.putExtra("type",records.get(position).getType());
        }
        intent.putExtra("id",records.get(position).getId());
        // The row's on-screen view is passed so the transition can animate from it.
        transAnim(intent, manager.findViewByPosition(position));
    }
    private void loadData(){
        OkGo.<LazyResponse<NewHouseDates>>post(url)
                .params("current", page)
                .params("size","15")
                .execute(new ResponseCallback<LazyResponse<NewHouseDates>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<NewHouseDates>> response) {
                        // Both finish calls run whichever gesture started the load, so neither
                        // indicator is left spinning.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // Page 1 replaces the list with the server's records, and later pages
                        // append to it. For example, three loads of size 15 leave up to 45 rows.
                        if (page==1){
                            records.clear();
                            records=response.body().getData().getRecords();
                        }else {
                            records.addAll(response.body().getData().getRecords());
                        }
                        adapter.setRecommends(records);
                        // An empty result shows the description view as the empty-list
                        // placeholder.
                        if (records.size()>0){
                            binding.descriptionView.setVisibility(View.GONE);
                        }else{
                            binding.descriptionView.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onError(Response<LazyResponse<NewHouseDates>> response) {
                        super.onError(response);
                        // A failed load-more steps page back, for example from 3 to 2, so the next
                        // load-more asks for page 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        binding.descriptionView.setVisibility(View.VISIBLE);
                        binding.descriptionView.setText(response.getException().getMessage());
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }
}
