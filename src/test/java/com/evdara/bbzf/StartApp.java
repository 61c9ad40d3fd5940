/*
 * Runs the app end to end, as on a device, under native graphics mode. It starts ApiServer on port
 * 0 so the system picks a free port, and passes its address through the bbzf.api.base system
 * property before any activity is built. It then finds the launcher activity, lets the splash's
 * timer fire, and builds whatever activity the splash started. After giving network replies time
 * to land, it prints the visible texts and renders the window to a PNG. The order matters: the
 * home intent exists only after the splash's delayed work has run.
 */
package com.evdara.bbzf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdara.bbzf.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: hosts the app as a device would. Starts the API stand-in on a loopback port, points the
 * app's base address at it, resolves the launcher activity from the manifest, lets the splash pass,
 * prints the texts on screen and writes target/start.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("bbzf.api.base", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that matches MAIN with LAUNCHER in this package; the list is
        // empty, and get(0) throws, if the manifest declares none.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + info.activityInfo.name);
        printTexts(splash.getWindow().getDecorView());
        // Advances the main looper's clock by five seconds so the splash's delayed start of the
        // next activity runs.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Thirty rounds of 100 ms, about three seconds, in which replies from background threads
        // are posted and then run on the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== " + next.getComponent().getClassName());
        View root = home.getWindow().getDecorView();
        printTexts(root);
        // The bitmap matches the laid-out size of the decor view, so it captures the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to target/start.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // Returns for INVISIBLE and GONE alike, which skips the whole subtree, so only text a user
        // could see gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, buttons and inputs included, but empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
