/*
 * Tests the application object, the splash countdown, the bottom tabs in both logged-in and
 * logged-out states, auto-login, and exiting with the back button. Each test starts its activity
 * through AppTest's helpers and then steps the main looper's clock to drive timers, or reads
 * started activities and visible fragments.
 */
package com.evdara.bbzf;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.evdara.bbzf.base.AppAplication;
import com.evdara.bbzf.ui.user.LoginFragment;
import com.evdara.bbzf.ui.user.UserFragment;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** App start, splash, bottom tabs, auto-login; and HomeActivity's branches. */
public class StartFrameTest extends AppTest {

    @Test
    public void appStartsInItsMainProcess() {
        // The application object that Robolectric creates must be the same one that
        // AppAplication.getInstance returns.
        assertSame(RuntimeEnvironment.getApplication(), AppAplication.getInstance());
    }

    @Test
    public void splashCountsDownThenOpensHome() {
        SplashActivity splash = start(SplashActivity.class);
        assertEquals("跳过  3", text(splash.getWindow().getDecorView(), R.id.tv_skip));
        // The splash requests storage write and read permissions as it starts.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Clears any activity started during setup, so the later reads see only what the countdown
        // starts.
        shadowOf(splash).getNextStartedActivity();
        // Three one-second ticks take the label from 3 to 0 without opening home yet; the fourth
        // second then starts HomeActivity and finishes the splash.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("跳过  0", text(splash.getWindow().getDecorView(), R.id.tv_skip));
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensHomeAtOnce() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(splash).getNextStartedActivity();
        click(splash.getWindow().getDecorView(), R.id.tv_skip);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The countdown stops with the skip, so no later tick opens a second home screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsWhenLoggedOutShowLoginAndFollowTitle() {
        HomeActivity home = start(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.bottom_tab_map);
        // Each tab sets the title in top_bg_main; while logged out, the message and user tabs both
        // show LoginFragment.
        assertEquals("地图找房", text(home.getWindow().getDecorView(), R.id.top_bg_main));
        click(home.getWindow().getDecorView(), R.id.bottom_tab_message);
        assertEquals("消息", text(home.getWindow().getDecorView(), R.id.top_bg_main));
        assertTrue(visible(home) instanceof LoginFragment);
        click(home.getWindow().getDecorView(), R.id.bottom_tab_user);
        assertEquals("我的", text(home.getWindow().getDecorView(), R.id.top_bg_main));
        assertTrue(visible(home) instanceof LoginFragment);
    }

    @Test
    public void autoLoginSignsInToServerAndIm() {
        HomeActivity home = startLoggedIn();
        // Auto-login is only complete once the IM SDK reports the member as its login user, not
        // just when the server login returns.
        waitFor(() -> "bbzf_member_1".equals(TIMManager.getInstance().getLoginUser()));
        // With a session, the user tab shows UserFragment in place of LoginFragment.
        click(home.getWindow().getDecorView(), R.id.iv_user);
        assertTrue(visible(home) instanceof UserFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = start(HomeActivity.class);
        // The first back press only shows a toast and leaves the activity open; a second press
        // with no clock advance between them finishes it.
        home.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private static Fragment visible(HomeActivity home) {
        // Idles first so that fragment transactions posted by the click are committed before the
        // fragments are read.
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment in the fm_view container that is not hidden, or null if
            // every one of them is hidden.
            if (f.getId() == R.id.fm_view && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
