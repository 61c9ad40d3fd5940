/* Stand-in for Baidu map's view (com.baidu.mapapi.map.MapView): draws no tiles; it places each overlay's view at its
   point, projected around the map's centre (the set status, else the first overlay) at the zoom level. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
        map.clear();
    }

    void addOverlayView(View view, LatLng point, float anchorY, int yOffset) {
        addView(view, new Place(point, anchorY, yOffset));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        LatLng centre = map.status != null ? map.status.target : ((Place) getChildAt(0).getLayoutParams()).point;
        float zoom = map.status != null ? map.status.zoom : BaiduMap.DEFAULT_ZOOM;
        double pixelsPerDegree = 256 * Math.pow(2, zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Place place = (Place) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int x = (int) ((right - left) / 2 + (place.point.longitude - centre.longitude) * pixelsPerDegree) - width / 2;
            // Latitude is scaled linearly here, the same as longitude, while Baidu's map uses a
            // Mercator projection, so north–south spacing differs away from the equator.
            int y = (int) ((bottom - top) / 2 - (place.point.latitude - centre.latitude) * pixelsPerDegree
                    - height * place.anchorY) + place.yOffset;
            child.layout(x, y, x + width, y + height);
        }
    }

    private static class Place extends FrameLayout.LayoutParams {
        final LatLng point;
        final float anchorY;
        final int yOffset;

        Place(LatLng point, float anchorY, int yOffset) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.point = point;
            this.anchorY = anchorY;
            this.yOffset = yOffset;
        }
    }
}
