/*
 * Shows a paged list of houses whose kind comes from the "housetype" intent extra, with a search
 * box, an area picker and up to four other filter tabs. initView picks the list and search
 * endpoints and the tab labels for that kind. Refresh and load-more requests go through loadPage,
 * through loadHouseById for type 5, or through postSearch once a search has run, and their results
 * reach the adapter through the shared homeRecommends list. Filter tabs fetch their option lists
 * lazily, cache them in fields and show them in CategoryPopHelper. The chosen option comes back as
 * a SeachUpData event through EventBus to getSelectOption, which stores it in searchParams and
 * posts a search. The activity registers with EventBus in initView and unregisters in onDestroy,
 * which also cancels OkGo requests tagged with this activity.
 */
package com.evdara.bbzf.ui.home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.SearchBaseBinding;
import com.evdara.bbzf.model.CategoryModel;
import com.evdara.bbzf.model.CityAreasModel;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.model.NewHouseDates;
import com.evdara.bbzf.model.SeachUpData;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.adapter.NewHouseAdapter;
import com.evdara.bbzf.view.popwindow.CategoryPopHelper;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.common.CommonUtils;
import com.example.smith.mytools.common.GetJsonDataUtil;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.example.smith.mytools.smartrefresh.api.RefreshLayout;
import com.example.smith.mytools.toast.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 房源列表
 */
public class HouseActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Assigned in onCreate before super.onCreate runs, and used by every other method to reach the
     * views.
     */
    private SearchBaseBinding binding;
    /**
     * 区域数据
     */
    private ArrayList<CityAreasModel> cityAreas = new ArrayList<>();
    /**
     * 单选筛选框
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    /**
     * 区域名称
     */
    private ArrayList<ArrayList<String>> areaNames = new ArrayList<>();

    /**
     * 筛选弹窗
     */
    private CategoryPopHelper popupWindow;

    /**
     * Built in initView around homeRecommends; it is handed each new list through setHouses.
     */
    private NewHouseAdapter adapter;
    /**
     * Replaced by a new list object on a first page or a search, and appended to on later pages,
     * so the adapter is always given the current object again.
     */
    private List<HomeRecommend> homeRecommends;//房源数据

    /**
     * Chosen in initView from houseType; loadPage and loadHouseById both request it.
     */
    private String requestUrl;
    /**
     * Only types 1, 2 and 3 set this; postSearch posts to it.
     */
    private String searchUrl;//搜索地址
    private LinearLayoutManager layoutManager;

    /**
     * 当前选中的筛选项
     */
    private int selectedTab;
    /**
     * 1 新房，2 二手房，3 租房，4、5 无筛选的新房列表（5 为感兴趣的房源）
     */
    private int houseType;
    /**
     * 选中的可选条目
     */
    private List<CategoryModel> typeCategories;//户型
    private List<CategoryModel> priceCategories;//价格
    private List<CategoryModel> areaCategories;//面积
    private List<CategoryModel> roomCategories;//居室
    private List<CategoryModel> decorationCategories;//装修
    /**
     * onRefresh resets it to 1 and onLoadMore increments it. showResults replaces the list when it
     * is 1 and appends otherwise.
     */
    private int pageNo = 1;//当前加载的页数

    /**
     * 屏幕尺寸
     */
    private int[] screenSize;
    /**
     * Serializes searchParams into the JSON body of each search request.
     */
    private Gson gson = new Gson();
    /**
     * Collects the keyword, district id, tag and filter values between searches. getSelectOption
     * replaces it with the object from each event.
     */
    private SeachUpData searchParams = new SeachUpData();//搜索需要的参数

    /**
     * Defaults to 1 when the intent has no "id" extra; only loadHouseById sends it.
     */
    private int houseId;//查询感兴趣房源所用的房源 id

   /**
    * Only postSearch writes to it, setting it to true, and nothing in this class sets it back.
    * After the first search, every refresh reposts searchParams instead of loading a page.
    */
   private boolean isSearching = false;//是否搜索中


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, so binding already holds the views during the
        // base class's onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_house);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTransitions(binding.etSearch);

        // A missing extra gives 1, the new-house list.
        houseType = getIntent().getIntExtra("housetype", 1);
        houseId = getIntent().getIntExtra("id", 1);
        EventBus.getDefault().register(this);
        if (houseType == 1) {
            requestUrl = ApiUrls.newHouseListUrl;
            searchUrl = ApiUrls.searchNewHouseUrl;
            binding.tvTitle.setText(getResources().getString(R.string.home_new_house));
            binding.tvSelect4.setVisibility(View.GONE);
            binding.tvSelect5.setVisibility(View.GONE);

        } else if (houseType == 2) {
            requestUrl = ApiUrls.oldHouseListUrl;
            searchUrl = ApiUrls.searchOldHouseUrl;
            binding.tvSelect3.setText(getResources().getString(R.string.select_areas_tips));
            binding.tvSelect4.setText(getResources().getString(R.string.select_house_type_tips));
            binding.tvSelect5.setText(getResources().getString(R.string.select_content_tips));
            binding.tvTitle.setText(getResources().getString(R.string.home_old_house));
        } else if (houseType == 4) {
            requestUrl = ApiUrls.limitListUrl;
            binding.tvTitle.setText(getResources().getString(R.string.home_xj_house));
            binding.etSearch.setVisibility(View.GONE);//搜索框
            binding.ivSearch.setVisibility(View.GONE);
            binding.tvSelect1.setVisibility(View.GONE);
            binding.tvSelect2.setVisibility(View.GONE);
            binding.tvSelect3.setVisibility(View.GONE);
            binding.tvSelect4.setVisibility(View.GONE);
            binding.tvSelect5.setVisibility(View.GONE);
        } else if (houseType == 5) {
            // The interested-houses list comes from a single request of 20 items through
            // loadHouseById, so load-more is disabled.
            requestUrl = ApiUrls.interestedListUrl;
            binding.refreshLayout.setEnableLoadMore(false);
            binding.tvTitle.setText("感兴趣的房源");
            binding.etSearch.setVisibility(View.GONE);//搜索框
            binding.ivSearch.setVisibility(View.GONE);
            binding.tvSelect1.setVisibility(View.GONE);
            binding.tvSelect2.setVisibility(View.GONE);
            binding.tvSelect3.setVisibility(View.GONE);
            binding.tvSelect4.setVisibility(View.GONE);
            binding.tvSelect5.setVisibility(View.GONE);
        } else {//租房
            requestUrl = ApiUrls.rentHouseListUrl;
            searchUrl = ApiUrls.searchRentHouseUrl;
            binding.tvTitle.setText(getResources().getString(R.string.home_link_house));
            binding.tvSelect2.setText(getResources().getString(R.string.select_money_tips));
            binding.tvSelect3.setText(getResources().getString(R.string.select_house_type_tips));
            binding.tvSelect4.setText(getResources().getString(R.string.select_content_tips));
            binding.tvSelect5.setVisibility(View.GONE);
        }
        // Created before the adapter so the adapter starts with this same list.
        homeRecommends = new ArrayList<>();
        binding.ivBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.tvSelect1.setOnClickListener(this);
        binding.tvSelect2.setOnClickListener(this);
        binding.tvSelect3.setOnClickListener(this);
        binding.tvSelect4.setOnClickListener(this);
        binding.tvSelect5.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new NewHouseAdapter(homeRecommends, this, houseType);
        adapter.setOnItemClickListener((position) -> onItemClick(position));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshListener((RefreshLayout layout) -> onRefresh(layout));
        binding.refreshLayout.setOnLoadMoreListener((RefreshLayout layout) -> onLoadMore(layout));

        // This must run before the first tap on tab 1, because it builds the pickerView that
        // onClick shows.
        loadCityAreas();
        popupWindow = new CategoryPopHelper();
        // Index 0 is the width and index 1 the height; each popup is sized to three quarters of
        // both.
        screenSize = CommonUtils.getScreenWidthAndHeight(this);

        binding.etSearch.setOnEditorActionListener(
                (TextView v, int actionId, KeyEvent event) -> onEditorAction(v, actionId, event)
        );

    }

    private void onItemClick(int position) {
        openDetail(position);
    }

    /**
     * Picks the data source for a pull-down. Type 5 reloads by id, an earlier search is repeated
     * with the current searchParams, and otherwise page 1 is requested.
     */
    private void onRefresh(RefreshLayout layout) {
        pageNo = 1;
        if (houseType == 5) {
            loadHouseById();
        }else if (isSearching) {
            postSearch(gson.toJson(searchParams));
        } else {
            loadPage();
        }
    }

    /**
     * Always requests the next plain list page. showResults appends it because pageNo is now above
     * 1; for example, going from 1 to 2 adds up to 10 more rows.
     */
    private void onLoadMore(RefreshLayout layout) {
        pageNo++;
        loadPage();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action comes without a key event; actionId 0
        // (IME_ACTION_UNSPECIFIED) with one covers the Enter key. Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
            //点击搜索的时候隐藏软键盘
            search();
            return true;
        }
        return false;
    }


    /**
     * 通过id 加载
     */
    private void loadHouseById() {

        // GET with houseId and size 20. onRefresh has set pageNo to 1 first, so showResults
        // replaces the whole list.
        OkGo.<LazyResponse<List<HomeRecommend>>>get(this.requestUrl)//
                .params("houseId", houseId)//
                .params("size", 20)//
                .execute(new ResponseCallback<LazyResponse<List<HomeRecommend>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<HomeRecommend>>> response) {
                        showResults(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<HomeRecommend>>> response) {
                        super.onError(response);
                        showError(response.getException().getMessage());
                    }
                });

    }

    /**
     * 加载列表
     */
    private void showResults(List<HomeRecommend> results) {
        // Both are finished because showResults serves refresh and load-more alike.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // The old list object is emptied before the field points at the new results. For example,
        // a page-1 response of 10 items leaves 10 rows, and a later page-2 response of 10 makes
        // 20.
        if (pageNo == 1) {
            homeRecommends.clear();
            homeRecommends = results;
        } else {
            homeRecommends.addAll(results);
        }
        adapter.setHouses(homeRecommends);

        // The empty-state text shows whenever the resulting list has no items.
        if (homeRecommends.size() > 0) {
            binding.tvEmpty.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The error text goes into the empty-state view, and the rows already loaded stay in place.
     */
    private void showError(String errorMassage) {
        binding.tvEmpty.setVisibility(View.VISIBLE);
        binding.tvEmpty.setText(errorMassage);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    /**
     * Types 1, 4 and 5 open the new-house detail screen with the row's id. Types 2 and 3 open the
     * other detail screen with the id and the type. Any other type opens nothing. transAnim
     * receives the row's on-screen view.
     */
    private void openDetail(int position) {
        switch (houseType) {
            case 1:
            case 4:
            case 5:
                Intent newHouseIntent = new Intent(this, NewHouseDetailsActivity.class);
                newHouseIntent.putExtra("id", homeRecommends.get(position).getId());
                transAnim(newHouseIntent, layoutManager.findViewByPosition(position));
                break;
            case 2:
            case 3:
                Intent otherHouseIntent = new Intent(this, HouseDetailActivity.class);
                otherHouseIntent.putExtra("id", homeRecommends.get(position).getId());
                otherHouseIntent.putExtra("type", houseType);
                transAnim(otherHouseIntent, layoutManager.findViewByPosition(position));
                break;
        }
    }

    /**
     * 加载页面
     */
    private void loadPage() {
        //请求列表
        OkGo.<LazyResponse<NewHouseDates>>post(this.requestUrl)//
                .params("current", pageNo)//
                .params("size", "10")//
                .execute(new ResponseCallback<LazyResponse<NewHouseDates>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<NewHouseDates>> response) {
                        // Form POST with current = pageNo and size 10. Only the page's records
                        // reach showResults, which uses pageNo to decide between replacing and
                        // appending.
                        showResults(response.body().getData().getRecords());
                    }

                    @Override
                    public void onError(Response<LazyResponse<NewHouseDates>> response) {
                        super.onError(response);
                        showError(response.getException().getMessage());
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Each filter tab sets selectedTab and the search tag before its options appear.
        // fetchCategories compares selectedTab when its response arrives, and getSelectOption
        // routes by the tag the popup sends back.
        switch (v.getId()) {
            case R.id.iv_search://搜索内容
                search();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_select1://区域
                // The picker was built by loadCityAreas during initView.
                pickerView.show();
                break;
            case R.id.tv_select2://价格筛选
                selectedTab = 2;
                loadPriceOptions();
                searchParams.setTag("tag2");
                break;
            case R.id.tv_select3://户型
                selectedTab = 3;
                searchParams.setTag("tag3");
                // Tab 3 means layout for new houses, area for second-hand houses and room count
                // for rentals; only rentals show their options without a request.
                if (houseType == 1) {//新房
                    loadTypeOptions();
                } else if (houseType == 2) {//二手房
                    loadAreaOptions();
                } else {//租房
                    showRoomOptions();
                }
                break;
            case R.id.tv_select4://居室
                selectedTab = 4;
                searchParams.setTag("tag4");
                // Tab 4 is room count for second-hand houses and the features list for the other
                // types.
                if (houseType == 2) {
                    showRoomOptions();
                } else {//新房  租房
                    loadDecorationOptions();
                }
                break;
            case R.id.tv_select5://二手房筛选
                selectedTab = 5;
                searchParams.setTag("tag5");
                loadDecorationOptions();
                break;

        }
    }

    /**
     * 搜索
     */
    private void search() {
        // Blank input only shows a toast. Otherwise the keyword is stored in searchParams, so
        // later filter and area searches send it as well.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            ToastUtils.showToast("请先输入要搜索的内容");
        } else {
            searchParams.setKeyWords(binding.etSearch.getText().toString());
            CommonUtils.hideSoftKeyboard(this);
            postSearch(gson.toJson(searchParams));
        }
    }


    /**
     * post  搜索请求
     */
    private void postSearch(String json) {
        // Logs the JSON body that is about to be posted.
        Log.e("search", json);
        // Pull-to-refresh and load-more are switched off while the request runs, and success or
        // failure switches refresh back on. isSearching stays true, so later refreshes repeat this search.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        isSearching = true;
        LoadingDialogUtils.Instance().showDialog(this);
        // Posts searchParams as a JSON body to searchUrl, showing a loading dialog until a
        // callback runs.
        OkGo.<LazyResponse<NewHouseDates>>post(this.searchUrl)//
                .upJson(json)//
                .execute(new ResponseCallback<LazyResponse<NewHouseDates>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<NewHouseDates>> response) {
                        binding.refreshLayout.finishRefresh();
                        // A search result replaces the whole list with the returned records, and
                        // pageNo is left unchanged.
                        homeRecommends = response.body().getData().getRecords();
                        adapter.setHouses(homeRecommends);
                        if (homeRecommends.size() > 0) {
                            binding.tvEmpty.setVisibility(View.GONE);
                        } else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                        // The dialog is hidden and refresh turned back on in both callbacks, so a
                        // failed search does not leave the list locked.
                        LoadingDialogUtils.Instance().hideDialog();
                        binding.refreshLayout.setEnableAutoLoadMore(true);
                        binding.refreshLayout.setEnableRefresh(true);
                    }


                    @Override
                    public void onError(Response<LazyResponse<NewHouseDates>> response) {
                        super.onError(response);
                        // On failure the rows shown before stay in place, and the message appears
                        // in the empty-state view.
                        binding.refreshLayout.finishRefresh();
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                        binding.tvEmpty.setText(response.getException().getMessage());
                        LoadingDialogUtils.Instance().hideDialog();
                        binding.refreshLayout.setEnableAutoLoadMore(true);
                        binding.refreshLayout.setEnableRefresh(true);
                    }
                });
    }


    /**
     * 加载区域信息
     */
    private void loadCityAreas() {
        // Reads the bundled city_areas.json asset. Each array element is parsed into a
        // CityAreasModel with Gson.
        String jsonData = new GetJsonDataUtil().getJson(this,
                "city_areas.json");//读取 city_areas.json 数据
        ArrayList<CityAreasModel> list = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(jsonData);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityAreasModel cityAreasModel = gson.fromJson(data.optJSONObject(i).toString(), CityAreasModel.class);
                list.add(cityAreasModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("城市数据解析失败");
        }

        /*
         * 添加解析的数据
         */
        cityAreas = list;
        // Builds areaNames parallel to cityAreas. Entry i lists the child names of city i in child
        // order, so one pair of picker indices addresses both lists.
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (int c = 0; c < list.get(i).getChildren().size(); c++) {
                String areaName = list.get(i).getChildren().get(c).getName();
                stringArrayList.add(areaName);
            }
            areaNames.add(stringArrayList);
        }
        //条件选择器
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (int options1, int options2, int options3, View v) -> onAreaSelected(options1, options2, options3, v))
                .setTitleText("选择位置")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleSize(16)
                .build();
        // A two-level picker: cities on the first wheel and their area names on the second.
        pickerView.setPicker(cityAreas, areaNames);
    }

    /**
     * options3 is unused with two levels. Example: options1 = 0 and options2 = 2 select the first
     * city's third area; its name becomes the tab label, and its id is stored as a string before
     * the search is posted.
     */
    private void onAreaSelected(int options1, int options2, int options3, View v) {
        String area = areaNames.get(options1).get(options2);
        binding.tvSelect1.setText(area);
        searchParams.setDistrictId(cityAreas.get(options1).getChildren().get(options2).getId() + "");
        postSearch(gson.toJson(searchParams));
    }

    /**
     * 价格选项
     */
    private void loadPriceOptions() {
        // A non-null list means the fetch has already been issued. It starts as an empty
        // placeholder, and showOptionPicker swaps in the fetched data only while the cached list
        // is still empty; data that arrives after another tab was opened fills the placeholder.
        // Later taps reuse the cached list without a request.
        if (priceCategories == null) {
            priceCategories = new ArrayList<>();
            // Type 3 uses rent prices, type 1 average prices, and every other type total prices.
            if (houseType == 3) {//租房价格
                fetchCategories(ApiUrls.rentPriceUrl, priceCategories);
            } else {
                if (houseType == 1) {
                    fetchCategories(ApiUrls.avgPriceUrl, priceCategories);
                } else {//二手房总价
                    fetchCategories(ApiUrls.totalPriceUrl, priceCategories);
                }
            }
        } else {
            showOptionPicker(priceCategories);
        }
    }

    /**
     * 新房户型选项
     */
    private void loadTypeOptions() {
        // Same lazy pattern as loadPriceOptions: the first tap creates the empty placeholder and
        // requests, and later taps reuse the cached list.
        if (typeCategories == null) {
            typeCategories = new ArrayList<>();
            fetchCategories(ApiUrls.categoryUrl, typeCategories);
        } else {
            showOptionPicker(typeCategories);
        }
    }

    /**
     * 请求条目的数据
     */
    private void fetchCategories(String url, List<CategoryModel> placeholder) {
        // Records which tab asked, so a response that arrives after the user switched tabs is
        // cached instead of being shown.
        int tab = selectedTab;
        OkGo.<LazyResponse<List<CategoryModel>>>get(url)//
                .execute(new ResponseCallback<LazyResponse<List<CategoryModel>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<CategoryModel>>> response) {
                        List<CategoryModel> data = response.body().getData();
                        if (tab == selectedTab) {
                            showOptionPicker(data);
                        } else {
                            // The data goes into the placeholder list, which loadX has already
                            // stored in its field, so the next tap on that tab shows it without a
                            // request.
                            placeholder.addAll(data);
                        }
                        LoadingDialogUtils.Instance().hideDialog();
                    }


                    @Override
                    public void onError(Response<LazyResponse<List<CategoryModel>>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                        LoadingDialogUtils.Instance().hideDialog();
                    }
                });
    }

    /**
     * 展示筛选框
     */
    private void showOptionPicker(List<CategoryModel> data) {
        // The route is taken from selectedTab. onClick sets it before starting any load, and
        // fetchCategories brings its data here only while the tab that asked is still selected.
        switch (selectedTab) {
            // An empty cached list takes the fetched data; a filled one is kept. Example popup
            // size on a 1080 x 1920 screen: 1080 / 4 * 3 = 810 wide and 1920 / 4 * 3 = 1440 high.
            case 2://总价 均价 租价
                if (priceCategories.size() == 0) {
                    priceCategories = data;
                }
                popupWindow.show(this, screenSize[0] / 4 * 3
                        , screenSize[1] / 4 * 3, priceCategories, searchParams);
                break;
            case 3:
                // Only types 1 and 2 come here for tab 3, because onClick sends rentals straight
                // to showRoomOptions.
                if (houseType == 1) {
                    if (typeCategories.size() == 0) {
                        typeCategories = data;
                    }
                    popupWindow.show(this, screenSize[0] / 4 * 3
                            , screenSize[1] / 4 * 3, typeCategories, searchParams);
                } else if (houseType == 2) {//面积
                    if (areaCategories.size() == 0) {
                        areaCategories = data;
                    }
                    popupWindow.show(this, screenSize[0] / 4 * 3
                            , screenSize[1] / 4 * 3, areaCategories, searchParams);
                }
                break;
            // Tabs 4 and 5 share the features list; for second-hand houses tab 4 is handled by
            // showRoomOptions instead.
            case 4://房屋优势 配套
            case 5://房屋优势 配套
                if (decorationCategories.size() == 0) {
                    decorationCategories = data;
                }
                popupWindow.show(this, screenSize[0] / 4 * 3
                        , screenSize[1] / 4 * 3, decorationCategories, searchParams);
                break;
        }
    }


    /**
     * 二手房面积选项
     */
    private void loadAreaOptions() {
        // Second-hand area options follow the same request-once, cache-after pattern.
        if (areaCategories == null) {
            areaCategories = new ArrayList<>();
            fetchCategories(ApiUrls.areaUrl, areaCategories);
        } else {
            showOptionPicker(areaCategories);
        }
    }


    /**
     * 展示居室选项
     */
    private void showRoomOptions() {

        // Built locally once and then reused. It holds seven entries: the first has value -1, then
        // values 1 to 5 for the listed room counts, and 6 for the last entry. It is shown
        // directly, without going through showOptionPicker.
        if (roomCategories == null) {
            roomCategories = new ArrayList<>();
            CategoryModel model = new CategoryModel();
            model.setDesc("不限");
            model.setValue("-1");
            roomCategories.add(model);
            CategoryModel model1 = new CategoryModel();
            model1.setDesc("一室");
            model1.setValue("1");
            roomCategories.add(model1);
            CategoryModel model2 = new CategoryModel();
            model2.setDesc("二室");
            model2.setValue("2");
            roomCategories.add(model2);
            CategoryModel model3 = new CategoryModel();
            model3.setDesc("三室");
            model3.setValue("3");
            roomCategories.add(model3);
            CategoryModel model4 = new CategoryModel();
            model4.setDesc("四室");
            model4.setValue("4");
            roomCategories.add(model4);
            CategoryModel model5 = new CategoryModel();
            model5.setDesc("五室");
            model5.setValue("5");
            roomCategories.add(model5);
            CategoryModel model6 = new CategoryModel();
            model6.setDesc("五室以上");
            model6.setValue("6");
            roomCategories.add(model6);
        }
        popupWindow.show(this, screenSize[0] / 4 * 3
                , screenSize[1] / 4 * 3, roomCategories, searchParams);

    }


    /**
     * 装修选项
     */
    private void loadDecorationOptions() {
        // The features list is shared by tabs 4 and 5, so whichever opens first triggers the
        // single request.
        if (decorationCategories == null) {
            decorationCategories = new ArrayList<>();
            fetchCategories(ApiUrls.decorationUrl, decorationCategories);
        } else {
            showOptionPicker(decorationCategories);
        }
    }


    /**
     * 获取到筛选的条件
     *
     * @param upData 筛选结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectOption(SeachUpData upData) {
        // Runs on the main thread when the popup posts a choice. The tag names the tab, the label
        // text updates, and the selected ids go into the field that tab means for this houseType.
        // Example: type 2 with tag3 stores the ids as the area; type 3 with tag3 stores them as
        // the room count.
        switch (upData.getTag()) {
            case "tag2"://价格
                binding.tvSelect2.setText(upData.getData());
                if (houseType == 1) {//新房
                    upData.setAvgPrice(upData.getIds());
                } else if (houseType == 2) {//二手房
                    upData.setTotalPrice(upData.getIds());
                } else {//租房
                    upData.setRentPrice(upData.getIds());
                }
                break;
            case "tag3":
                binding.tvSelect3.setText(upData.getData());
                if (houseType == 1) {//新房
                    upData.setCategoryId(upData.getIds());
                } else if (houseType == 2) {//二手房
                    upData.setArea(upData.getIds());
                } else {//租房
                    upData.setRoom(upData.getIds());
                }
                break;
            case "tag4":
                binding.tvSelect4.setText(upData.getData());
                if (houseType == 2) {//二手房
                    upData.setRoom(upData.getIds());
                } else {
                    upData.setDecoration(upData.getIds());
                }
                break;
            case "tag5":
                binding.tvSelect5.setText(upData.getData());
                upData.setDecoration(upData.getIds());
                break;
        }
        // The received object becomes searchParams, so the search that follows sends exactly what
        // it holds.
        searchParams = upData;
        postSearch(gson.toJson(searchParams));
    }


    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in initView, so no more selection events
        // arrive after the activity is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }
}
