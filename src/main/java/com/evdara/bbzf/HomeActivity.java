/*
 * Runs the main screen: a bottom tab bar that swaps home, map, conversation, user and login
 * fragments inside one container, along with background sign-in and session handling. Tab clicks
 * and EventBus events all go through switchFragment, which hides the fragment held in
 * currentFragment and shows or adds the target. currentTab records the chosen tab so that logout
 * and state-change events can decide whether the screen must flip to login. Sign-in state is kept
 * in shared preferences under ISLOGIN; autoLogin sets it and clearLoginInfo resets it.
 */
package com.evdara.bbzf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.evdara.bbzf.databinding.BottomTabsBinding;
import com.evdara.bbzf.model.LoginIMBean;
import com.evdara.bbzf.model.event.ChangeFragmentEvent;
import com.evdara.bbzf.model.event.LoginTimeOut;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.HomeFragment;
import com.evdara.bbzf.ui.map.MapFragment;
import com.evdara.bbzf.ui.message.MessageNotifier;
import com.evdara.bbzf.ui.message.fragment.ConversationFragment;
import com.evdara.bbzf.ui.user.LoginFragment;
import com.evdara.bbzf.ui.user.UserFragment;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.common.LogUtils;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.smith.tencentim.IMManager;
import com.smith.tencentim.event.FouceOffEvent;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements View.OnClickListener{

    private BottomTabsBinding binding;
    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private MapFragment mapFragment;
    private UserFragment userFragment;
    private LoginFragment loginFragment;
    /**
     * Created eagerly, unlike the other fragments, so initView can attach it to the container
     * before any tab is tapped.
     */
    private ConversationFragment messageFragment = new ConversationFragment();
    /**
     * The fragment switchFragment will hide on the next switch; it is only replaced when a
     * different fragment is shown.
     */
    private Fragment currentFragment;

    private final int homeTab = 1;
    private final int mapTab = 2;
    private final int messageTab = 3;
    private final int userTab = 4;
    /**
     * Starts on the home tab; the logout and change-state handlers read it to decide which
     * fragment to show.
     */
    private int currentTab = homeTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the superclass onCreate, because initView dereferences binding and must
        // find it set.
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.showInterruptedStrategy = true;
        // Lets Bugly upgrade prompts appear over this activity.
        Beta.canShowUpgradeActs.add(HomeActivity.class);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Registers the three @Subscribe handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // The conversation fragment is added hidden, so it already sits in the container when the
        // message tab first shows it.
        fragmentManager.beginTransaction().add(R.id.fm_view, messageFragment, "message").hide(messageFragment).commit();//提前添加
        binding.tabHome.setOnClickListener(this);
        binding.tabMap.setOnClickListener(this);
        binding.tabMessage.setOnClickListener(this);
        binding.tabUser.setOnClickListener(this);
        binding.tabIcon.setOnClickListener(this);
        showHomeFragment();
        binding.tabHome.setSelected(true);

        autoLogin();

        MessageNotifier.getInstance().createChannels();
    }



    /**
     * On the first call this builds HomeFragment and also makes it currentFragment, so
     * switchFragment has nothing to hide and simply adds it under the tag "home".
     */
    private void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            currentFragment = homeFragment;
        }
        switchFragment(homeFragment, "home");
    }

    private final int delayMillis = 300;

    /**
     * A null fragment is built from the tag and stored in its matching field (map, message, user
     * or login), so later calls with that field reuse the same instance.
     */
    private void switchFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragment == null) {
            switch (tag) {
                case "home":
                    fragment = new HomeFragment();
                    break;
                case "map":
                    mapFragment = new MapFragment();
                    fragment = mapFragment;
                    break;
                case "message":
                    messageFragment = new ConversationFragment();
                    fragment = messageFragment;
                    break;
                case "user":
                    userFragment = new UserFragment();
                    fragment = userFragment;
                    break;
                case "login":
                    loginFragment = new LoginFragment();
                    fragment = loginFragment;
                    break;
            }
        }
        transaction.setCustomAnimations(R.anim.fragment_anim_in, R.anim.fragment_anim_out);
        // Hiding only when the target differs keeps a repeated tap on the current tab from hiding
        // and re-showing the same fragment.
        if ((currentFragment != fragment) && currentFragment != null) {
            transaction.hide(currentFragment);
            currentFragment = fragment;
        }
        // A fragment already attached is just shown again, keeping its state; otherwise it is
        // added to the container under the given tag.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fm_view, fragment, tag);
        }
        // Commits even after the activity state is saved, so a logout that arrives while another
        // screen is in front still switches the tab.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // Each branch sets currentTab, the title text and the fragment, then marks exactly one of
        // the four tabs as selected.
        switch (view.getId()) {
            case R.id.bottom_tab_home:
                binding.tabIcon.setVisibility(View.VISIBLE);
                currentTab = homeTab;
                binding.unreadLabel.setText(getResources().getString(R.string.app_name));
                switchFragment(homeFragment, "home");
                binding.tabHome.setSelected(true);
                binding.tabMap.setSelected(false);
                binding.tabMessage.setSelected(false);
                binding.tabUser.setSelected(false);
                break;
            case R.id.bottom_tab_map:
                binding.tabIcon.setVisibility(View.VISIBLE);
                currentTab = mapTab;
                binding.unreadLabel.setText(getResources().getString(R.string.home_bottom_tab_map));
                switchFragment(mapFragment, "map");
                binding.tabHome.setSelected(false);
                binding.tabMap.setSelected(true);
                binding.tabMessage.setSelected(false);
                binding.tabUser.setSelected(false);
                break;
            case R.id.bottom_tab_message:
                binding.tabIcon.setVisibility(View.VISIBLE);
                currentTab = messageTab;
                binding.unreadLabel.setText(getResources().getString(R.string.home_bottom_tab_message));
                // Without ISLOGIN the login fragment is shown instead, while currentTab stays
                // messageTab, so a later ChangeFragmentEvent can bring the conversation list in.
                boolean isLogin = BaseSharedPreferences.getInstance().getBoolean("ISLOGIN", false);
                if (isLogin) {
                    switchFragment(messageFragment, "message");
                } else {
                    switchFragment(loginFragment, "login");
                }
                binding.tabHome.setSelected(false);
                binding.tabMap.setSelected(false);
                binding.tabMessage.setSelected(true);
                binding.tabUser.setSelected(false);
                break;
            // The user icon and the user tab share this branch, which is also the only one that
            // hides tabIcon.
            case R.id.iv_user:
            case R.id.bottom_tab_user:
                currentTab = userTab;
                binding.tabIcon.setVisibility(View.GONE);
                binding.unreadLabel.setText(getResources().getString(R.string.user_title_tips));
                boolean isLogin1 = BaseSharedPreferences.getInstance().getBoolean("ISLOGIN", false);
                if (isLogin1) {
                    switchFragment(userFragment, "user");
                } else {
                    switchFragment(loginFragment, "login");
                }
                binding.tabHome.setSelected(false);
                binding.tabMap.setSelected(false);
                binding.tabMessage.setSelected(false);
                binding.tabUser.setSelected(true);

                break;
        }
    }

    /**
     * Runs only when both the stored phone and password are non-empty; on success ISLOGIN is set
     * and the returned data is passed on to the IM sign-in, while errors are left to the base
     * callback.
     */
    private void autoLogin() {
        String useCount = BaseSharedPreferences.getInstance().getString("USECOUNT","");
        String psw = BaseSharedPreferences.getInstance().getString("PASWORD","");
        if(!(TextUtils.isEmpty(useCount) || TextUtils.isEmpty(psw))){
            OkGo.<LazyResponse<LoginIMBean>>post(ApiUrls.loginUrl)
                    .params("phone",useCount)
                    .params("password",psw)
                    .execute(new ResponseCallback<LazyResponse<LoginIMBean>>(){
                        @Override
                        public void onSuccess(Response<LazyResponse<LoginIMBean>> response) {
                            BaseSharedPreferences.getInstance().setBoolean("ISLOGIN", true);
                            loginIm(response.body().getData());
                        }
                        @Override
                        public void onError(Response<LazyResponse<LoginIMBean>> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    /**
     * Signs into the IM service with the server-issued name and signature, then sets the IM
     * nickname from the stored USERNAME; failures at either step are only logged.
     */
    private void loginIm(LoginIMBean userInfo) {
        IMManager.login(userInfo.getUserImName(), userInfo.getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("imlogin",code+"=="+desc);
            }

            @Override
            public void onSuccess() {
                TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                param.setNickname(BaseSharedPreferences.getInstance().getString("USERNAME"));
                TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("IMsaveMessage","modify profile failed, code:" + code + ", des:" + desc);
                    }

                    @Override
                    public void onSuccess() {

                    }
                });

            }



        });
    }

    /**
     * For example, 5 shows the badge with the text "5", while 0 or any negative count hides it.
     */
    public void setUnreadCount(long unreadCount) {
        if (unreadCount > 0) {
            binding.unreadBadge.setText(String.valueOf(unreadCount));
            binding.unreadBadge.setVisibility(View.VISIBLE);
        } else {
            binding.unreadBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 222 lead on to the install step.
        if (requestCode == 222) {
            installApk();
        }
    }

    private String apkPath;

    private void installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            Uri data = FileProvider.getUriForFile(this, "com.evdara.bbzf.fileprovider", new File(apkPath));
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(data, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView, so events stop reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Session timeout and forced sign-out from another device both end in handleLogout on the main
     * thread; the forced case first shows a toast asking the user to log in again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogChange(LoginTimeOut logoutOrLoginTimeOut){
        handleLogout();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImChange(FouceOffEvent event){
        ToastUtils.showToast("您已在其它地方登录，请重新登录");
        handleLogout();
    }
    /**
     * Home and map need no login, so the visible fragment changes only when the message or user
     * tab is current.
     */
    private void handleLogout(){
        clearLoginInfo();
        if (currentTab == messageTab || currentTab == userTab) {
            switchFragment(loginFragment, "login");
        }
    }
    /**
     * On the user tab ISLOGIN is checked again to pick the user or login screen; on the message
     * tab the conversation fragment is shown without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeState(ChangeFragmentEvent changeFragmentEvent){
        if (currentTab == userTab) {
            boolean isLogin = BaseSharedPreferences.getInstance().getBoolean("ISLOGIN", false);
            if (isLogin) {
                switchFragment(userFragment, "user");
            } else {
                switchFragment(loginFragment,"login");
            }
        }else if (currentTab == messageTab){
            switchFragment(messageFragment, "mseeage");
        }
    }
    /**
     * Emptying USECOUNT and PASWORD also makes autoLogin skip the server call on the next start.
     */
    private void clearLoginInfo() {
        BaseSharedPreferences.getInstance().setString("UID", "");
        BaseSharedPreferences.getInstance().setString("USECOUNT", "");
        BaseSharedPreferences.getInstance().setString("PASWORD", "");
        BaseSharedPreferences.getInstance().setBoolean("ISLOGIN", false);
    }
    /**
     * Zero means the first back press is always far more than 2000 ms after it, so it only shows
     * the toast.
     */
    private long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For example, a press at 10000 ms stores that time; a second press at 11500 ms is 1500 ms
        // later, within 2000, so the activity finishes.
        if ((currentTime - lastBackPressTime) > 2000) {
            ToastUtils.showToast("再按一次退出程序");
            lastBackPressTime = currentTime;
        }else {
            finish();
        }
    }
}
