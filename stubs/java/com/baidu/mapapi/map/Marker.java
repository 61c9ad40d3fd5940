/* Stand-in for Baidu map's marker (com.baidu.mapapi.map.Marker): what the marker listener receives on a tap. */
package com.baidu.mapapi.map;

public class Marker {
    private final String title;

    Marker(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
