/*
 * Builds the home screen from five separate requests that are all fired on each pull-to-refresh.
 * Each callback stores its part in the shared homeModel, counts itself in requestCount and calls
 * buildHomeList. Only the call that brings the count to five turns homeModel into an ordered list
 * of typed HomeModel rows for HomeAdapter and ends the refresh animation. The banner, hint and
 * bottom rows are added on every build. The news, picks, second-hand and recommendation rows
 * appear only when their data is non-empty.
 */
package com.evdara.bbzf.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.config.AdapterDataTypeValues;
import com.evdara.bbzf.model.HomeBanner;
import com.evdara.bbzf.model.HomeModel;
import com.evdara.bbzf.model.HomeNews;
import com.evdara.bbzf.model.HomeOldHouse;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.model.PreferHouseModel;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.adapter.HomeAdapter;
import com.example.smith.mytools.base.BaseFragment;
import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;
import com.example.smith.mytools.smartrefresh.api.RefreshLayout;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页fragment
 */
public class HomeFragment extends BaseFragment {
    /**
     * Drives the pull-down gesture; finishRefresh is called only from buildHomeList, once all five
     * requests have been counted.
     */
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Receives the assembled row list; each row carries a type value set in buildHomeList.
     */
    private HomeAdapter adapter;

    /**
     * Counts finished requests out of the five in loadData. Success and error both add one, so a
     * failed call cannot stall the page. This assumes only one refresh runs at a time.
     */
    private int requestCount = 0;

    /**
     * Accumulator that the callbacks write into; each setter replaces only its own section and
     * nothing resets it, so a failed request leaves that section's data from the previous refresh
     * in place.
     */
    private HomeModel homeModel = new HomeModel();

    /**
     * Cleared and refilled on every completed build instead of being replaced, then passed to the
     * adapter.
     */
    private List<HomeModel> modelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater.inflate(R.layout.fragment_home, container, false));
    }

    private View initView(View inflate) {
        refreshLayout = inflate.findViewById(R.id.refresh);
        recyclerView = inflate.findViewById(R.id.home_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
        // Every refresh that the layout reports runs loadData; the layout passed in is not used,
        // because completion is signalled from buildHomeList.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        return inflate;
    }

    /**
     * 下拉后刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * 加载所有数据
     */
    private void loadData() {
        // The five requests run concurrently and may finish in any order, so the counter decides
        // when to build, not the call order. The banner size of 5 appears both in bannerListUrl's
        // query and as a param here.
        OkGo.<LazyResponse<List<HomeBanner>>>get(ApiUrls.bannerListUrl).params("size", "5").execute(new ResponseCallback<LazyResponse<List<HomeBanner>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<HomeBanner>>> response) {
                homeModel.setBannerList(response.body().getData());
                requestCount++;
                buildHomeList();
            }

            @Override
            public void onError(Response<LazyResponse<List<HomeBanner>>> response) {
                // The toast text is the exception message, for example the errocode text that
                // ResponseCallback throws for a non-zero code.
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
                // Counting on error as well keeps the fifth completion reachable; the banner
                // section then keeps what the previous refresh stored.
                requestCount++;
                buildHomeList();
            }
        });
        // Asks for the first page of ten news items; buildHomeList shows news only when the
        // returned records list is non-empty.
        OkGo.<LazyResponse<HomeNews>>post(ApiUrls.pagerListUrl)
                .params("current", "1")
                .params("size", "10")
                .execute(new ResponseCallback<LazyResponse<HomeNews>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<HomeNews>> response) {
                        homeModel.setHomeNews(response.body().getData());
                        requestCount++;
                        buildHomeList();
                    }

                    @Override
                    public void onError(Response<LazyResponse<HomeNews>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                        requestCount++;
                        buildHomeList();
                    }
                });
        OkGo.<LazyResponse<PreferHouseModel>>post(ApiUrls.prefectChooseListUrl)
                .params("size", "15")
                .params("current", "1")
                .execute(new ResponseCallback<LazyResponse<PreferHouseModel>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<PreferHouseModel>> response) {
                        // Only the records list of the paged result is kept as the picks section.
                        homeModel.setPreferHouseList(response.body().getData().getRecords());
                        // Logs the whole data object at error level under tag eee on every
                        // success.
                        Log.e("eee",response.body().getData().toString());
                        requestCount++;
                        buildHomeList();
                    }

                    @Override
                    public void onError(Response<LazyResponse<PreferHouseModel>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                        requestCount++;
                        buildHomeList();
                    }
                });
        // A non-empty result becomes two rows in buildHomeList: a tips header followed by the list
        // itself.
        OkGo.<LazyResponse<List<HomeRecommend>>>get(ApiUrls.recommendUrl).params("size", "15").execute(new ResponseCallback<LazyResponse<List<HomeRecommend>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<HomeRecommend>>> response) {
                homeModel.setRecommendList(response.body().getData());
                requestCount++;
                buildHomeList();
            }

            @Override
            public void onError(Response<LazyResponse<List<HomeRecommend>>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
                requestCount++;
                buildHomeList();
            }
        });
        // 精选二手房
        OkGo.<LazyResponse<List<HomeOldHouse>>>get(ApiUrls.urgentSaleListUrl).params("size", "15").execute(new ResponseCallback<LazyResponse<List<HomeOldHouse>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<HomeOldHouse>>> response) {
                // Stored as the second-hand section, which gets its row only when the list is
                // non-empty.
                homeModel.setOldHouseList(response.body().getData());
                requestCount++;
                buildHomeList();
            }

            @Override
            public void onError(Response<LazyResponse<List<HomeOldHouse>>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
                requestCount++;
                buildHomeList();
            }
        });
    }

    /**
     * 主页数据组装，五个请求都结束后执行
     */
    private void buildHomeList(){
        // The list is rebuilt only once all five callbacks have counted. requestCount is reset to
        // 0 just before finishing the refresh.
        if(requestCount==5){
            // Clearing first drops the previous build's rows, so sections that are now empty
            // disappear from the list.
            modelList.clear();
            //1.首页顶部banner
            HomeModel homeTop = new HomeModel();
            // The top row is added even when the banner list is null or empty, so the adapter's
            // top row may carry no banners.
            homeTop.setBannerList(homeModel.getBannerList());
            homeTop.setTypeValues(AdapterDataTypeValues.TYPE_HOME_TOP);
            modelList.add(homeTop);
            //2.提示板块
            HomeModel homeHint = new HomeModel();
            homeHint.setTypeValues(AdapterDataTypeValues.TYPE_HOME_HINT);
            modelList.add(homeHint);
            //3.最新新闻
            if(homeModel.getHomeNews()!=null&&homeModel.getHomeNews().getRecords().size()>0){
                HomeModel news = new HomeModel();
                news.setHomeNews(homeModel.getHomeNews());
                news.setTypeValues(AdapterDataTypeValues.TYPE_HOME_NEWS);
                modelList.add(news);
            }
            //4.为您精选
            if(homeModel.getPreferHouseList()!=null&&homeModel.getPreferHouseList().size()>0){
                HomeModel prefet = new HomeModel();
                prefet.setPreferHouseList(homeModel.getPreferHouseList());
                prefet.setTypeValues(AdapterDataTypeValues.TYPE_HOME_HOZI_NEWHOUSE);
                modelList.add(prefet);
            }
            //5.精选二手房
            if(homeModel.getOldHouseList()!=null&&homeModel.getOldHouseList().size()>0){
                HomeModel perfetold = new HomeModel();
                perfetold.setOldHouseList(homeModel.getOldHouseList());
                perfetold.setTypeValues(AdapterDataTypeValues.TYPE_HOME_HOZI_OLDHOUSE);
                modelList.add(perfetold);
            }
            //6.猜你喜欢
            if(homeModel.getRecommendList()!=null&&homeModel.getRecommendList().size()>0){
                // The tips header carries no data; it only precedes the recommendation list row
                // added next.
                HomeModel recommend = new HomeModel();
                recommend.setTypeValues(AdapterDataTypeValues.TYPE_HOME_RECOMMONT_TIPS);
                modelList.add(recommend);
                HomeModel list = new HomeModel();
                list.setRecommendList(homeModel.getRecommendList());
                list.setTypeValues(AdapterDataTypeValues.TYPE_HOME_RECOMMONT);
                modelList.add(list);
            }
            //7.底部提示语
            HomeModel bottom = new HomeModel();
            // The bottom row always ends the list. Worked count: with all four optional sections
            // present the list has 3 fixed + 1 news + 1 picks + 1 second-hand + 2 recommendation =
            // 8 rows, and with none of them present it has 3.
            bottom.setTypeValues(AdapterDataTypeValues.TYPE_HOME_MORE);
            modelList.add(bottom);
            // The adapter gets the list only after every row has been added.
            adapter.setHomes(modelList);
            // The five callbacks raise the count from 1 to 5, and only the call that reaches 5
            // gets here; zeroing the count lets the next pull start a fresh batch.
            requestCount=0;
            // The refresh animation stops only after a full build; it is not stopped while fewer
            // than five requests have finished.
            refreshLayout.finishRefresh();
        }
    }

}
