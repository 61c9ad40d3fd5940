/* Stand-in for Tencent Bugly (com.tencent.bugly): crash reporting and app upgrades through Tencent's
   own server, which has no place here; a plain stand-in that takes the settings and does nothing. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
