/* Stand-in for Baidu map's SDK start (com.baidu.mapapi.SDKInitializer): the flat stand-in map needs no key check
   and no native engine, so there is nothing to start. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
