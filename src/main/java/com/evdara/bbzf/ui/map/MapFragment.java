/*
 * Shows houses of one listing kind as markers on a Baidu map and opens a house's detail screen
 * when its marker is tapped. onCreateView wires the three tab views and fetches the first list. A
 * tab click changes listType and apiUrl together and then refetches. loadHouses clears the map,
 * posts the request, and on success stores the records in houses and hands off to addMarkers,
 * which draws a marker and a name label per house and sets the tap handler. showDetail reads the
 * house id back from the marker title and picks the activity by listType.
 */
package com.evdara.bbzf.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.evdara.bbzf.R;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.model.NewHouseDates;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "MapFragment";
    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView newTab;
    private TextView oldTab;
    private TextView linkTab;
    /**
     * Starts on the new-house list to match newTab being selected in initViews; onClick changes it
     * only together with listType.
     */
    private String apiUrl = ApiUrls.newHouseListUrl;
    /**
     * 1 pairs with newHouseListUrl, 2 with oldHouseListUrl and 3 with rentHouseListUrl; showDetail
     * sends 1 to NewHouseDetailsActivity and 2 or 3 to HouseDetailActivity with the value as the
     * "type" extra.
     */
    private int listType = 1;//房源列表类型
    private List<HomeRecommend> houses;
    /**
     * Shared by every marker; created for each new view in initViews and recycled in
     * onDestroyView.
     */
    private BitmapDescriptor pointIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        initViews(view);
        // The request is sent before the view is returned; the success callback checks getView(),
        // so a reply arriving after the view is gone draws nothing.
        loadHouses();
        return view;
    }

    private void initViews(View view) {
        mapView = view.findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        houses = new ArrayList<>();
        newTab = view.findViewById(R.id.tv_new);
        oldTab = view.findViewById(R.id.tv_old);
        linkTab = view.findViewById(R.id.tv_link);
        linkTab.setOnClickListener(this);
        newTab.setOnClickListener(this);
        oldTab.setOnClickListener(this);
        // Marks the new-house tab as current, so onClick ignores taps on it until another tab is
        // chosen.
        newTab.setSelected(true);
        pointIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_point);
    }

    private void loadHouses() {
        LoadingDialogUtils.Instance().showDialog(getContext());
        // Removes the previous list's markers and labels at once, so overlays from two lists never
        // mix while the new one loads.
        baiduMap.clear();
        // Asks for page 1 with up to 30 records, so at most 30 houses are drawn per list.
        OkGo.<LazyResponse<NewHouseDates>>post(apiUrl).params("current", 1).params("size", "30")
                .execute(new ResponseCallback<LazyResponse<NewHouseDates>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<NewHouseDates>> response) {
                        LoadingDialogUtils.Instance().hideDialog();
                        // Once the view is gone (the user left first) the map view is destroyed and
                        // the context may be null, so there is nothing to draw on.
                        if (getView() == null) {
                            return;
                        }
                        houses.clear();
                        houses = response.body().getData().getRecords();
                        addMarkers();

                    }

                    @Override
                    public void onError(Response<LazyResponse<NewHouseDates>> response) {
                        super.onError(response);
                        LoadingDialogUtils.Instance().hideDialog();
                    }
                });
    }

    private void addMarkers() {
        LatLng point;
        List<OverlayOptions> markers = new ArrayList<>();
        double lon;
        double lat;
        // Each house gives two overlays at the same point: a marker collected into markers and a
        // text label added right away.
        for (int i = 0, len = houses.size(); i < len; i = i + 1) {
            // Reset for each house so a value that fails to parse falls back to 0 instead of the
            // previous house's coordinate; if only lon fails, lat keeps its parsed value and the
            // point sits at longitude 0.
            lon = 0;
            lat = 0;
            try {
                lat = Double.valueOf(houses.get(i).getLat());
                lon = Double.valueOf(houses.get(i).getLon());
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
            point = new LatLng(lat, lon);
            // The house id goes into the marker title because showDetail receives only the Marker;
            // for example id 42 is stored as "42" and parsed back there.
            OverlayOptions option = new MarkerOptions().position(point).icon(pointIcon).perspective(true)
                    .animateType(MarkerOptions.MarkerAnimateType.grow).draggable(false).title(houses.get(i).getId() + "").alpha(1.0f);
            markers.add(option);

            // Names longer than five characters are cut to their first five plus "...", so a
            // seven-character name shows five characters and the ellipsis; names of five or fewer
            // show whole.
            OverlayOptions textOption = new TextOptions()
                    .text(houses.get(i).getName().length() > 5 ? (houses.get(i).getName().substring(0, 5) + "...") : houses.get(i).getName())
                    .bgColor(ContextCompat.getColor(getContext(), R.color.colorTheme))
                    .fontSize(23)
                    .fontColor(ContextCompat.getColor(getContext(), R.color.white))
                    .rotate(0)
                    .position(point);
            baiduMap.addOverlay(textOption);
        }
        // All markers are added in one batch call after the loop.
        baiduMap.addOverlays(markers);

        // Set on every draw, replacing the previous listener; showDetail returns true, so the map
        // treats the tap as handled.
        baiduMap.setOnMarkerClickListener(this::showDetail);
    }

    private boolean showDetail(Marker marker) {
        Intent intent;
        if (listType == 1) {
            intent = new Intent(getContext(), NewHouseDetailsActivity.class);
        } else {
            intent = new Intent(getContext(), HouseDetailActivity.class);
            intent.putExtra("type", listType);
        }
        // The title holds the id as text, set in addMarkers; Integer.parseInt throws if it is not
        // a number.
        intent.putExtra("id", Integer.parseInt(marker.getTitle()));
        startActivity(intent);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_new:
                // Tapping the current tab returns early, so the map is not cleared and nothing
                // reloads.
                if (newTab.isSelected()) {
                    return;
                }
                listType = 1;
                linkTab.setSelected(false);
                newTab.setSelected(true);
                oldTab.setSelected(false);
                apiUrl = ApiUrls.newHouseListUrl;
                loadHouses();
                break;
            case R.id.tv_old:
                if (oldTab.isSelected()) {
                    return;
                }
                listType = 2;
                linkTab.setSelected(false);
                newTab.setSelected(false);
                oldTab.setSelected(true);
                apiUrl = ApiUrls.oldHouseListUrl;
                loadHouses();
                break;
            case R.id.tv_link:
                if (linkTab.isSelected()) {
                    return;
                }
                listType = 3;
                linkTab.setSelected(true);
                newTab.setSelected(false);
                oldTab.setSelected(false);
                apiUrl = ApiUrls.rentHouseListUrl;
                loadHouses();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map view together with the fragment's view, since onCreateView inflates a
        // new one each time.
        mapView.onDestroy();
        // initViews creates a fresh icon for the next view, so this one is not reused.
        pointIcon.recycle();
    }
}
