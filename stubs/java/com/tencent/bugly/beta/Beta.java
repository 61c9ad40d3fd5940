/* Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta): the settings of the
   upgrade dialog, kept and unused (see Bugly). */
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static int largeIconId;
    public static int smallIconId;
    public static boolean showInterruptedStrategy;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
}
