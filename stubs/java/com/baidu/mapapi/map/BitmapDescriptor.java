/* Stand-in for Baidu map's marker icon (com.baidu.mapapi.map.BitmapDescriptor): it keeps the drawable's resource
   id, so there is no bitmap to free on recycle(). */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public void recycle() {
    }
}
