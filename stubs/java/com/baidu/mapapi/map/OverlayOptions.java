/* Stand-in for Baidu map's overlay options (com.baidu.mapapi.map.OverlayOptions): each kind makes the child view
   MapView shows at its point. */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public abstract class OverlayOptions {
    LatLng position;

    /** The view for this overlay; anchorY says which part of it sits on the point (1 its bottom, 0 its top). */
    abstract View createView(BaiduMap map);

    abstract float anchorY();
}
