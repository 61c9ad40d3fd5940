/*
 * Shows the main tab of a new-house project page. It loads the project detail by id, along with
 * comments, advisors, recommended houses and walk-through videos, and fills the banner, price
 * block, offers, house types, map marker and lists. newInstance stores the id, and onCreateView
 * runs initView to build the adapters and map before loadData starts the requests whose callbacks
 * write into them. The detail result is also posted on EventBus as a DataBean, as the raw images
 * JSON and as the frames list, so the sibling tab fragments can show it. Taps open the video
 * player, the house screen, other detail screens and image viewers.
 */
package com.evdara.bbzf.ui.home.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.NewHouseDetail1Binding;
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.glide.GlideImageLoader;
import com.evdara.bbzf.glide.GlideViewerImageLoader;
import com.evdara.bbzf.model.BrokerModel;
import com.evdara.bbzf.model.CommonData;
import com.evdara.bbzf.model.CommonModel;
import com.evdara.bbzf.model.DataBean;
import com.evdara.bbzf.model.FramesBean;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.model.HouseDynamicsBean;
import com.evdara.bbzf.model.ImagesBean;
import com.evdara.bbzf.model.SandsBean;
import com.evdara.bbzf.model.VideoListModel;
import com.evdara.bbzf.model.event.ImageDataEvent;
import com.evdara.bbzf.model.event.MoreTypeEvent;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.activity.HouseActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.home.activity.VideoPlayerActivity;
import com.evdara.bbzf.ui.home.adapter.BrokerAdapter;
import com.evdara.bbzf.ui.home.adapter.CommonAdapter;
import com.evdara.bbzf.ui.home.adapter.NewHouseAdapter;
import com.evdara.bbzf.ui.home.adapter.SalesAdapter;
import com.evdara.bbzf.ui.home.adapter.SandsAdapter;
import com.evdara.bbzf.ui.home.adapter.VideoListAdapter;
import com.example.smith.mytools.anim.TransAnimUtils;
import com.example.smith.mytools.base.BaseFragment;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.example.smith.mytools.popwindows.xpop.XPopup;
import com.example.smith.mytools.popwindows.xpop.core.ImageViewerPopupView;
import com.example.smith.mytools.toast.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseDetailFragment1 extends BaseFragment {

    /**
     * Set in onCreateView and used for every view access, including from the network callbacks.
     */
    private NewHouseDetail1Binding binding;
    private int houseId;
    private Gson gson = new Gson();
    /**
     * Full offers list parsed in showDetail. It stays null until then, and onSalesToggle relies on
     * that.
     */
    private List<HouseDynamicsBean> houseDynamics;
    private SalesAdapter salesAdapter;
    private SandsAdapter sandsAdapter;
    private BrokerAdapter brokerAdapter;
    private CommonAdapter commonAdapter;
    private NewHouseAdapter newHouseAdapter;
    private VideoListAdapter videoAdapter;
    /**
     * Comments accumulate here; the comment callback appends and then passes the whole list to the
     * adapter.
     */
    private List<CommonData> commonDataList;
    private BaiduMap baiduMap;
    /**
     * The same list instance is given to NewHouseAdapter at construction, filled by the recommend
     * callback and indexed by openDetail.
     */
    private List<HomeRecommend> recommends;

    /**
     * This is the only place the "id" argument is set. initView reads it through getArguments(),
     * so a fragment created another way has no arguments to read.
     */
    public static NewHouseDetailFragment1 newInstance(int id) {
        NewHouseDetailFragment1 fragment = new NewHouseDetailFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until the video request returns a non-empty list. openVideo indexes it by the adapter
     * position.
     */
    private List<VideoListModel> videoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // initView must run before loadData, because the request callbacks write into the adapters
        // and the map created there.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_house_detail1, container, false);
        initView();
        loadData();

        return binding.getRoot();
    }

    private void initView() {
        houseId = getArguments().getInt("id");
        binding.more.setOnClickListener(NewHouseDetailFragment1::onMoreClick);
        binding.salesToggle.setOnClickListener(this::onSalesToggle);
        binding.moreType.setOnClickListener(NewHouseDetailFragment1::onMoreTypeClick);
        // 优惠动向
        binding.salesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        salesAdapter = new SalesAdapter(getContext());
        binding.salesRecycler.setAdapter(salesAdapter);
        // 踩盘视频
        binding.videoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // videoList is still null at this point; the real list is passed later through
        // setVideoList in the video callback.
        videoAdapter = new VideoListAdapter(videoList, getContext());
        binding.videoRecycler.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this::openVideo);
        sandsAdapter = new SandsAdapter(getContext());
        binding.sandsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.sandsRecycler.setAdapter(sandsAdapter);
        // 专业顾问
        brokerAdapter = new BrokerAdapter(getContext());
        binding.brokerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.brokerRecycler.setAdapter(brokerAdapter);
        // 楼盘点评
        commonDataList = new ArrayList<>();
        commonAdapter = new CommonAdapter(getContext());
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commentRecycler.setAdapter(commonAdapter);
        // 地图
        baiduMap = binding.mapView.getMap();
        // 你可能想买的新房
        recommends = new ArrayList<>();
        newHouseAdapter = new NewHouseAdapter(recommends, getContext(), 1);
        newHouseAdapter.setOnItemClickListener(this::openDetail);
        binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recommendRecycler.setAdapter(newHouseAdapter);
        binding.houseLink.setOnClickListener(this::openHouseActivity);

    }

    /**
     * Posts a MoreTypeEvent with its type left unset, unlike onMoreTypeClick, which sets type 1;
     * whatever handles it is subscribed elsewhere on the bus.
     */
    private static void onMoreClick(View v) {
        EventBus.getDefault().post(new MoreTypeEvent());
    }

    /**
     * A selected toggle means the full list is shown; unselected shows only the first entry. It
     * does nothing until showDetail has assigned houseDynamics (while loading, or if that failed).
     */
    private void onSalesToggle(View v) {
        if (houseDynamics == null) {
            return;
        }
        if (binding.salesToggle.isSelected()) {
            salesAdapter.setDynamics(houseDynamics.size() > 0 ? houseDynamics.subList(0, 1) : houseDynamics);
            binding.salesToggle.setSelected(false);
        } else {
            salesAdapter.setDynamics(houseDynamics);
            binding.salesToggle.setSelected(true);
        }
    }

    private void openVideo(int position) {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        // The position is an index into videoList, the same list the video callback handed to the
        // adapter.
        intent.putExtra("path", videoList.get(position).getVideoUrl());
        // The player title is whatever house name is showing, which showDetail fills once the
        // detail has loaded.
        intent.putExtra("title", binding.houseName.getText().toString());
        TransAnimUtils.transAnmi(getActivity(), intent, binding.videoRecycler);
    }

    private static void onMoreTypeClick(View v) {
        MoreTypeEvent event = new MoreTypeEvent();
        event.setType(1);
        EventBus.getDefault().post(event);
    }

    private void openDetail(int position) {
        // Opens a new detail screen for the tapped recommendation, using that house's own id.
        Intent intent = new Intent(getActivity(), NewHouseDetailsActivity.class);
        intent.putExtra("id", recommends.get(position).getId());
        startActivity(intent);
    }

    private void openHouseActivity(View view) {
        Intent intent = new Intent(getContext(), HouseActivity.class);
        // Sends housetype 5 with this project's id and animates the transition from the tapped
        // view.
        intent.putExtra("housetype", 5);
        intent.putExtra("id", houseId);
        TransAnimUtils.transAnmi(getActivity(), intent, view);
    }

    private void loadData() {
        // Only the detail request owns the loading dialog; the other four requests below run
        // alongside it in no fixed order.
        LoadingDialogUtils.Instance().showDialog(getContext(), "加载中...");
        GetRequest<String> request = OkGo.<String>get(ApiUrls.newHouseDetailUrl)
                .params("id", houseId);
        // The body is taken as a raw string here and parsed by hand in showDetail, not through
        // ResponseCallback.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Once the view is gone (the user left first) the map view is destroyed and the
                // context may be null, so there is nothing left to fill.
                if (getView() != null) showDetail(response.body());
                // The dialog is hidden whether or not showDetail ran.
                LoadingDialogUtils.Instance().hideDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the dialog closes and the page stays unfilled, so houseDynamics
                // remains null.
                LoadingDialogUtils.Instance().hideDialog();
            }
        });

        // 楼盘评论
        PostRequest<LazyResponse<CommonModel>> reviewRequest = OkGo.<LazyResponse<CommonModel>>post(ApiUrls.newHouseCommentsUrl)
                .params("id", houseId)
                .params("current", 1)
                .params("size", "5");
        reviewRequest.execute(new ResponseCallback<LazyResponse<CommonModel>>() {

            @Override
            public void onSuccess(Response<LazyResponse<CommonModel>> response) {
                // Records are appended to commonDataList, then the whole accumulated list is
                // handed to the adapter.
                commonDataList.addAll(response.body().getData().getRecords());
                commonAdapter.setItems(commonDataList);
            }

            @Override
            public void onError(Response<LazyResponse<CommonModel>> response) {
                super.onError(response);
            }
        });
        // 专业顾问
        GetRequest<LazyResponse<List<BrokerModel>>> brokerRequest = OkGo.<LazyResponse<List<BrokerModel>>>get(ApiUrls.advisorListUrl)
                .params("houseId", houseId)
                .params("roleType", 1);
        brokerRequest.execute(new ResponseCallback<LazyResponse<List<BrokerModel>>>() {

            @Override
            public void onSuccess(Response<LazyResponse<List<BrokerModel>>> response) {
                brokerAdapter.setBrokers(response.body().getData());
            }

            @Override
            public void onError(Response<LazyResponse<List<BrokerModel>>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }
        });
        // 推荐新房
        GetRequest<LazyResponse<List<HomeRecommend>>> recommendRequest = OkGo.<LazyResponse<List<HomeRecommend>>>get(ApiUrls.newHouseRecommendUrl)
                .params("houseId", houseId).params("size", 4);
        recommendRequest.execute(new ResponseCallback<LazyResponse<List<HomeRecommend>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<HomeRecommend>>> response) {
                // Fills the same list the adapter was built with, then hands it over again so the
                // adapter shows the new rows.
                recommends.addAll(response.body().getData());
                newHouseAdapter.setHouses(recommends);
            }

            @Override
            public void onError(Response<LazyResponse<List<HomeRecommend>>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }
        });
        // 踩盘视频
        PostRequest<LazyResponse<List<VideoListModel>>> videoListRequest = OkGo.<LazyResponse<List<VideoListModel>>>post(ApiUrls.videoListUrl)
                .params("houseId", houseId);
        videoListRequest.execute(new ResponseCallback<LazyResponse<List<VideoListModel>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<VideoListModel>>> response) {
                // A null or empty list leaves the video list, title and header as the layout set
                // them.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    binding.videoRecycler.setVisibility(View.VISIBLE);
                    binding.videoTitle.setVisibility(View.VISIBLE);
                    binding.videoHeader.setVisibility(View.VISIBLE);
                    // Kept in the field so that openVideo indexes the same list the adapter shows.
                    videoList = response.body().getData();
                    videoAdapter.setVideoList(videoList);
                }
            }

            @Override
            public void onError(Response<LazyResponse<List<VideoListModel>>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }
        });
    }

    private void showDetail(String response) {
        try {
            // The payload sits under "data". A missing key here or below throws JSONException,
            // which is caught at the end and skips every later step.
            JSONObject dataJson = new JSONObject(response).getJSONObject("data");
            DataBean data = gson.fromJson(dataJson.toString(), DataBean.class);
            // Reaches NewHouseDetailFragment2's subscriber only if its view exists and it is
            // registered at this moment.
            EventBus.getDefault().post(data);
            binding.houseName.setText(data.getName());
            // Saves the name, and below the sale phone, in shared preferences under the keys
            // HOUSENAME and SPECIIALPHONE.
            BaseSharedPreferences.getInstance().setString("HOUSENAME", data.getName());
            binding.special.setText(data.getSpecial());
            BaseSharedPreferences.getInstance().setString("SPECIIALPHONE", data.getSalePhone());
            binding.categoryName.setText(data.getCategoryName());
            // A price of exactly "0" shows the fixed text 待定. Any other value gets the unit
            // appended, so "12000" shows as "12000元/平".
            if (data.getPrice().equals("0"))
                binding.price.setText("待定");
            else
                binding.price.setText(data.getPrice() + "元/平");
            binding.priceUnit.setText(data.getPriceUnit());
            binding.openTime.setText(data.getOpenTime());
            binding.developer.setText(data.getDeveloper());
            binding.address.setText(data.getAddress());
            // lat and lon arrive as strings; showMarker parses them.
            showMarker(data.getLat(), data.getLon(), data.getName());
            // 轮播图
            JSONArray imagesJson = dataJson.getJSONArray("images");
            Type imagesType = new TypeToken<List<ImagesBean>>() {
            }.getType();
            List<ImagesBean> images = gson.fromJson(imagesJson.toString(), imagesType);
            // Posts the whole images array, not the capped banner list, so NewHouseDetailFragment4
            // groups every image.
            EventBus.getDefault().post(new ImageDataEvent(imagesJson.toString()));
            List<Object> url = new ArrayList<>();
            List<String> title = new ArrayList<>();
            // The banner shows at most five images: 8 images give a size of 5, and 3 images give
            // 3.
            int size = images.size() > 5 ? 5 : images.size();
            for (int i = 0; i < size; i++) {
                url.add(images.get(i).getUrl());
                title.add(images.get(i).getTitle());
            }
            // The loader, style, images, titles and delay are all set before start().
            binding.banner.setImageLoader(new GlideImageLoader());
            binding.banner.setBannerStyle(5);
            binding.banner.setImages(url);
            binding.banner.setBannerTitles(title);
            binding.banner.setDelayTime(3000);
            binding.banner.start();

            // 最新优惠
            JSONArray dynamicsJson = dataJson.getJSONArray("houseDynamics");
            Type dynamicsType = new TypeToken<List<HouseDynamicsBean>>() {
            }.getType();
            houseDynamics = gson.fromJson(dynamicsJson.toString(), dynamicsType);
            // The list starts collapsed to its first offer, which matches the unselected toggle.
            // An empty list leaves the adapter untouched.
            if (houseDynamics.size() > 0) salesAdapter.setDynamics(houseDynamics.subList(0, 1));
            // 户型
            JSONArray framesJson = dataJson.getJSONArray("frames");
            Type framesType = new TypeToken<List<FramesBean>>() {
            }.getType();
            List<FramesBean> framesBeans = gson.fromJson(framesJson.toString(), framesType);
            // With two or more frames only the first two are shown, each with its first image (none
            // for a frame without images). The indexes in pics (0 and 1) match frameImage1 and
            // frameImage2.
            if (framesBeans.size() > 1) {
                GlideHelper.load(this, firstImage(framesBeans.get(0)), binding.frameImage1);
                GlideHelper.load(this, firstImage(framesBeans.get(1)), binding.frameImage2);
                binding.frameTitle1.setText(framesBeans.get(0).getTitle());
                binding.frameTitle2.setText(framesBeans.get(1).getTitle());
                binding.frameArea1.setText(framesBeans.get(0).getArea() + "平方");
                binding.frameArea2.setText(framesBeans.get(1).getArea() + "平方");
                ArrayList<Object> pics = new ArrayList<>();
                pics.add(firstImage(framesBeans.get(0)));
                pics.add(firstImage(framesBeans.get(1)));
                // Both listeners share pics, so the viewer can page between the two frame images,
                // starting from the one tapped.
                binding.frameImage1.setOnClickListener(v -> onFrameOneClick(pics, v));
                binding.frameImage2.setOnClickListener(v -> onFrameTwoClick(pics, v));
            } else if (framesBeans.size() > 0) {
                GlideHelper.load(this, firstImage(framesBeans.get(0)), binding.frameImage1);
                binding.frameTitle1.setText(framesBeans.get(0).getTitle());
                binding.frameArea1.setText(framesBeans.get(0).getArea() + "平方");
                // With a single frame, the viewer opens on just that frame's first image.
                binding.frameImage1.setOnClickListener(v -> onFrameClick(framesBeans, v));
            }
            // Posted after the frame views are set; NewHouseDetailFragment3 shows the full list,
            // not just the first two.
            EventBus.getDefault().post(framesBeans);
            JSONArray sandsJson = dataJson.getJSONArray("sands");
            Type sandsType = new TypeToken<List<SandsBean>>() {

            }.getType();
            List<SandsBean> sandsList = gson.fromJson(sandsJson.toString(), sandsType);
            // The parsed sands list goes straight to the horizontal sands list.
            sandsAdapter.setSands(sandsList);
        } catch (JSONException e) {
            // Only the stack trace is printed; fields set before the failing step keep their
            // values.
            e.printStackTrace();
        }
    }

    /**
     * The frame's first image, or "" for a frame without images, which shows no picture.
     */
    private static String firstImage(FramesBean frame) {
        return frame.getImages().isEmpty() ? "" : frame.getImages().get(0);
    }

    private void onFrameOneClick(ArrayList<Object> pics, View v) {
        // Opens the shared two-image viewer at index 0, the first frame.
        showImageViewer(binding.frameImage1, 0, pics);
    }

    private void onFrameTwoClick(ArrayList<Object> pics, View v) {
        // Same viewer at index 1, the second frame.
        showImageViewer(binding.frameImage2, 1, pics);
    }

    private void onFrameClick(List<FramesBean> framesBeans, View v) {
        // Single-image viewer anchored on frameImage1.
        XPopup.get(getContext()).asImageViewer(binding.frameImage1, firstImage(framesBeans.get(0)), new GlideViewerImageLoader())
                .show();
    }

    /**
     * The page-change callback ignores pos, so the popup's source view is always reset to the
     * tapped ImageView whatever page is showing.
     */
    private void showImageViewer(ImageView imageView, int position, ArrayList<Object> list) {
        XPopup.get(getContext())
                .asImageViewer(imageView, position, list, (popupView, pos) -> updateImageSrc(imageView, popupView, pos),
                        new GlideViewerImageLoader())
                .show();
    }

    private static void updateImageSrc(ImageView imageView, ImageViewerPopupView popupView, int pos) {
        popupView.updateSrcView(imageView);
    }

    private void showMarker(String lat, String lon, String houseName) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_point);
        // If either string is null or not a number, the exception is logged and the map centres
        // and places the marker at 0,0.
        double latitude = 0d, longitude = 0d;
        try {
            latitude = Double.valueOf(lat);
            longitude = Double.valueOf(lon);
        } catch (Exception e) {
            Log.e("NewHouseDetailFragment", e.toString());
        }
        // 设置位置
        LatLng point = new LatLng(latitude, longitude);
        // Centres the map on the project at zoom 14.5 before the marker is added.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(14.5f)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
        MarkerOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .perspective(true)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .draggable(false)
                .alpha(1f);
        // A red, single-line text label with the house name, shown as the info window over the
        // marker.
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.popup);
        textView.setText(houseName);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        // TextView.setHeight and setWidth take pixels, not dp.
        textView.setHeight(20);
        textView.setWidth(40);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        textView.setTextSize(13.0f);
        // The y offset of -50 lifts the label above the marker point.
        InfoWindow mInfoWindow = new InfoWindow(textView, point, -50);
        baiduMap.showInfoWindow(mInfoWindow);
        baiduMap.addOverlay(options);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The map view is destroyed together with the fragment's view. The detail callback's
        // getView() check stops showDetail from reaching the map after this.
        binding.mapView.onDestroy();
    }
}
