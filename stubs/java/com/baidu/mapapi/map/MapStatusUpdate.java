/* Stand-in for Baidu map's state change (com.baidu.mapapi.map.MapStatusUpdate). */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
