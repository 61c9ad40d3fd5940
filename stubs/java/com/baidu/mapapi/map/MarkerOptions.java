/* Stand-in for Baidu map's marker options (com.baidu.mapapi.map.MarkerOptions): the marker is an icon view whose
   tap fires the map's marker listener with its Marker. */
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        grow
    }

    private BitmapDescriptor icon;
    private String title;
    private float alpha = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    // The flat stand-in map draws no tilt, plays no appear animation and lets no marker be dragged.
    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    @Override
    View createView(final BaiduMap map) {
        ImageView view = new ImageView(map.mapView.getContext());
        view.setImageResource(icon.resId);
        view.setAlpha(alpha);
        final Marker marker = new Marker(title);
        view.setOnClickListener(v -> map.onMarkerClick(marker));
        return view;
    }

    @Override
    float anchorY() {
        return 1f;
    }
}
