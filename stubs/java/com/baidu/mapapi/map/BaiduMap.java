/* Stand-in for Baidu map's controller (com.baidu.mapapi.map.BaiduMap): keeps the overlays it is given as child views
   of its MapView, the centre and zoom, the info window and the marker listener. */
package com.baidu.mapapi.map;

import android.view.View;

import java.util.List;

public class BaiduMap {
    static final float DEFAULT_ZOOM = 12f;

    final MapView mapView;
    MapStatus status;
    private OnMarkerClickListener markerClickListener;
    private View infoWindowView;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void clear() {
        mapView.removeAllViews();
        infoWindowView = null;
    }

    /**
     * Nothing is returned here, while Baidu's addOverlay returns the Overlay it added.
     */
    public void addOverlay(OverlayOptions options) {
        mapView.addOverlayView(options.createView(this), options.position, options.anchorY(), 0);
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            addOverlay(option);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        mapView.requestLayout();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
        }
        infoWindowView = infoWindow.view;
        mapView.addOverlayView(infoWindow.view, infoWindow.position, 1f, infoWindow.yOffset);
    }

    void onMarkerClick(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }
}
