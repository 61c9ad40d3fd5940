/*
 * Shows one new house as five tabbed pages, with a bottom action bar for calling, following,
 * chatting and booking a viewing. The house id comes from the launching intent and is shared by
 * the first and last pages and by every request here. On start, the screen records a history entry
 * and asks whether the house is already followed. The follow button's animation progress serves as
 * the only local record of the follow state. An event-bus subscription lets other parts of the app
 * jump to a given tab.
 */
package com.evdara.bbzf.ui.home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.TabBaseBinding;
import com.evdara.bbzf.model.event.MoreTypeEvent;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.adapter.CalculatPagerAdapter;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment1;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment2;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment3;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment4;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment5;
import com.evdara.bbzf.ui.message.activity.ChatActivity;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TabBaseBinding binding;
    /**
     * Read from the "id" extra, falling back to 0 when the extra is absent; the value is then sent
     * as houseId in every request.
     */
    private int houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set if the base class's creation path
        // reaches initView, which dereferences binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_house_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Registration here is matched by the unregister in onDestroy; without it, Moretype events
        // would never be delivered.
        EventBus.getDefault().register(this);

        houseId = getIntent().getIntExtra("id", 0);

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.btnPhone.setOnClickListener(this);
        binding.btnFollow.setOnClickListener(this);
        binding.btnChat.setOnClickListener(this);
        binding.btnLook.setOnClickListener(this);

        List<Fragment> mFragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.new_house_detail_tab1));
        titles.add(getResources().getString(R.string.new_house_detail_tab2));
        titles.add(getResources().getString(R.string.new_house_detail_tab3));
        titles.add(getResources().getString(R.string.new_house_detail_tab4));
        titles.add(getResources().getString(R.string.new_house_detail_tab5));

        // The order of titles and fragments must match index by index, because onPageSelected and
        // Moretype refer to pages by position.
        mFragments.add(NewHouseDetailFragment1.newInstance(houseId));
        mFragments.add(new NewHouseDetailFragment2());
        mFragments.add(new NewHouseDetailFragment3());
        mFragments.add(new NewHouseDetailFragment4());
        mFragments.add(NewHouseDetailFragment5.newInstance(houseId));

        CalculatPagerAdapter adapter = new CalculatPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        binding.viewPager.setAdapter(adapter);
        // A limit of 5 is more than the four neighbours any of the five pages can have, so every
        // page stays created while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is the fourth tab, built from NewHouseDetailFragment4; while it is
                // selected, the whole bottom bar and its buttons are hidden. Every other tab shows
                // them again.
                if (position == 3) {
                    binding.bottomBar.setVisibility(View.GONE);
                    binding.btnFollow.setVisibility(View.GONE);
                    binding.btnChat.setVisibility(View.GONE);
                    binding.btnLook.setVisibility(View.GONE);
                    binding.btnPhone.setVisibility(View.GONE);
                    binding.bottomLine.setVisibility(View.GONE);
                } else {
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    binding.btnFollow.setVisibility(View.VISIBLE);
                    binding.btnChat.setVisibility(View.VISIBLE);
                    binding.btnLook.setVisibility(View.VISIBLE);
                    binding.btnPhone.setVisibility(View.VISIBLE);
                    binding.bottomLine.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        requestHouseInfo();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Moretype(MoreTypeEvent event) {
        // Type 1 moves to index 4, the fifth tab; any other type moves to index 2, the third tab.
        // The MAIN thread mode lets the event change the pager directly.
        if (event.getType() == 1) {
            binding.viewPager.setCurrentItem(4);
        } else {
            binding.viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击响应事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_phone: //打电话
                // If no number is stored under this key, the tap does nothing.
                String specialPhone = BaseSharedPreferences.getInstance().getString("SPECIIALPHONE");
                if (TextUtils.isEmpty(specialPhone)) {
                    return;
                }
                Uri uri = Uri.parse("tel:" + specialPhone);
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // confirms the call.
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
                break;
            case R.id.btn_follow://切换收藏
                toggleFollow();
                break;
            case R.id.btn_look://看房
                transAnim(new Intent(this, LookHouseActivity.class), v);
                break;
            case R.id.btn_chat://客服
                // The chat opens only when the stored login flag is true. Both the peer identifier
                // and the house name in the opening message are read from preferences, not from
                // this screen's data.
                if (BaseSharedPreferences.getInstance().getBoolean("ISLOGIN")) {
                    String identifier = BaseSharedPreferences.getInstance().getString("SPECIALIM");
                    String mHouseName = BaseSharedPreferences.getInstance().getString("HOUSENAME");
                    ChatActivity.start(NewHouseDetailsActivity.this, identifier, TIMConversationType.C2C, "在线客服", "当前客户正在咨询 : " + mHouseName);
                } else {
                    ToastUtils.showToast("您还未登录,请先登录!");
                }
                break;
        }
    }

    private void requestHouseInfo() {
        // The same body, holding houseId and type 1, is sent to both the history and the
        // follow-status endpoints. A JSONException is only logged, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            Log.e("error", e.toString());
        }

        // A history entry is recorded each time the screen opens. A successful result is ignored,
        // and an error is left to the callback's default handling.
        OkGo.<LazyResponse<Void>>post(ApiUrls.addHistoryUrl).upJson(jsonObject.toString()).execute(new ResponseCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
            }

            @Override
            public void onError(Response<LazyResponse<Void>> response) {
                super.onError(response);
            }
        });

        OkGo.<String>post(ApiUrls.hasFollowUrl).upJson(jsonObject.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // "data" equal to 1 means the house is followed, so the button plays its
                    // animation to show that state. Any other value leaves it at rest. A body that
                    // is not JSON, or that lacks an integer "data", is only printed.
                    int status = jsonObject.getInt("data");
                    if (status == 1) {
                        binding.btnFollow.playAnimation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Requires the stored login flag. The follow button's current animation progress decides which
     * way to switch, and the button changes only after the server accepts the request.
     */
    private void toggleFollow() {
        if (!BaseSharedPreferences.getInstance().getBoolean("ISLOGIN")) {
            ToastUtils.showToast("请先登录");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            jsonObject.put("type", 1);
            // Progress above 0.65 counts as followed, so the request sends status 0 to unfollow;
            // otherwise it sends 1 to follow. For example, a fully played button at 1.0 sends 0,
            // and a reset button at 0.0 sends 1.
            jsonObject.put("status", binding.btnFollow.getProgress() > 0.65f ? 0 : 1);
        } catch (JSONException e) {
            Log.e("error", e.toString());
        }

        OkGo.<LazyResponse<Void>>post(ApiUrls.followUrl).upJson(jsonObject.toString()).execute(new ResponseCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                // The same threshold is checked again on success. A followed button is stopped and
                // reset to 0.0, and an unfollowed one plays its animation. A tap made before the
                // status check returns therefore acts on the unplayed state.
                if (binding.btnFollow.getProgress() > 0.65f) {
                    binding.btnFollow.cancelAnimation();
                    binding.btnFollow.setProgress(0.0f);
                } else {
                    binding.btnFollow.playAnimation();
                }
            }

            @Override
            public void onError(Response<LazyResponse<Void>> response) {
                super.onError(response);
                // On failure the button is left unchanged, and the exception's message is shown as
                // a toast.
                ToastUtils.showToast(response.getException().getMessage());
            }
        });
    }
}
