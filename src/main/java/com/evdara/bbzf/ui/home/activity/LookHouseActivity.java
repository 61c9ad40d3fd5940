/*
 * Runs a form for booking a house viewing. initView registers for EventBus, builds the date picker
 * and starts loading the list of new houses. Choosing a house opens a centred popup of the house
 * names, and the chosen position comes back as a PopSelectEvent tagged with this screen's TAG.
 * That position gives the displayed name and selectedHouseId. The confirm action checks that every
 * field is filled and then posts the booking as JSON. The registration made in initView is undone
 * in onDestroy.
 */
package com.evdara.bbzf.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.SignUpBaseBinding;
import com.evdara.bbzf.model.HouseIdModel;
import com.evdara.bbzf.model.event.PopSelectEvent;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.view.popwindow.PopCenterHelper;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.common.CommonUtils;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LookHouseActivity extends BaseActivity implements View.OnClickListener {
    private SignUpBaseBinding binding;
    /**
     * This tag is set on each popup request and checked in getMessage, so selection events meant
     * for other screens are ignored.
     */
    private final String TAG = "LookHouseActivity";
    private PopSelectEvent selectEvent;
    /**
     * This list starts empty and is replaced by the server's list when the load succeeds. It is
     * the index source for both the popup names and the selection handler.
     */
    private List<HouseIdModel> houseIds;
    private List<String> houseNames;
    /**
     * This is set only by getMessage. It stays null until the user picks a house from the popup.
     */
    private String selectedHouseId;
    private TimePickerView timePicker;
    /**
     * This holds two values: element 0 is passed as the popup width and element 1 as its height.
     */
    private int[] screenSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_look_house);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTransitions(binding.iconView);
        // Registration happens here and unregistration happens in onDestroy. Without it,
        // getMessage never receives popup selections.
        EventBus.getDefault().register(this);
        initTimePicker();
        houseIds = new ArrayList<>();
        houseNames = new ArrayList<>();
        binding.subtitleText.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        loadHouseList();
        screenSize = CommonUtils.getScreenWidthAndHeight(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up:
                String name = binding.nameEdit.getText().toString();
                String phone = binding.phoneEdit.getText().toString();
                String code = binding.codeEdit.getText().toString();
                String time = binding.hintText.getText().toString();
                String houseName = binding.subtitleText.getText().toString();
                // A toast is shown if any of the five fields is empty; otherwise the booking is
                // submitted. The time is the date text that the picker writes into hintText, and
                // the house name is the text that getMessage writes into subtitleText.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(houseName) || TextUtils.isEmpty(time))
                    ToastUtils.showToast("请先完善信息");
                else
                    submitSignUp(name, phone, code, time);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_house:
                showHousePicker();
                break;
            case R.id.tv_select_time:
                // The keyboard is hidden first so it does not sit over the picker.
                CommonUtils.hideSoftKeyboard(this);
                timePicker.show();
                break;
        }

    }

    private void showHousePicker() {
        CommonUtils.hideSoftKeyboard(this);
        if (selectEvent == null)
            selectEvent = new PopSelectEvent();
        selectEvent.setTag(TAG);
        // The names are rebuilt from houseIds on every open, so position i in the popup always
        // matches houseIds.get(i). If the load has not finished yet, the popup list is empty.
        houseNames.clear();
        for (int i = 0, size = houseIds.size(); i < size; i++)
            houseNames.add(houseIds.get(i).getName());
        // Integer division runs before the multiplication. For example, a 1000-pixel width gives
        // 1000 / 3 = 333, and 333 * 2 = 666.
        PopCenterHelper.getInstance().show(this, screenSize[0] / 3 * 2, screenSize[1] / 3 * 2, houseNames, selectEvent);
    }


    /**
     * 初始化选择时间
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2018 to 31 December
        // 2030. The picker opens on the current date.
        startDate.set(2018, 0, 1);
        endDate.set(2030, 11, 31);
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                binding.hintText.setText(formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(17).setTitleSize(18).setTitleText("选择时间")
                .setOutSideCancelable(true).isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.user_login_tv))
                .setCancelColor(getResources().getColor(R.color.user_login_tv))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    /**
     * 加载楼盘列表
     */
    private void loadHouseList() {
        OkGo.<LazyResponse<List<HouseIdModel>>>get(ApiUrls.allNewHouseUrl)
                .execute(new ResponseCallback<LazyResponse<List<HouseIdModel>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<HouseIdModel>>> response) {
                        // This replaces the list reference rather than adding to it. houseNames is
                        // refilled from the new list the next time the popup opens.
                        houseIds = response.body().getData();
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<HouseIdModel>>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 提交报名
     */
    private void submitSignUp(String name, String phone, String code, String time) {
        JSONObject object = new JSONObject();
        try {
            // memberId is the stored UID when the login flag is set, otherwise "0".
            if (BaseSharedPreferences.getInstance().getBoolean("ISLOGIN"))
                object.put("memberId", BaseSharedPreferences.getInstance().getString("UID"));
            else
                object.put("memberId", "0");
            object.put("name", name);
            // This is null when no house has been selected through the popup.
            object.put("houseId", selectedHouseId);
            object.put("number", code);
            object.put("phone", phone);
            object.put("lookTime", time);
        } catch (JSONException e) {
            // The error is shown, but the request below still posts whatever fields were put
            // before the exception.
            ToastUtils.showToast(e.toString());
        }
        OkGo.<LazyResponse<Void>>post(ApiUrls.signUrl)
                .upJson(object.toString())
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        ToastUtils.showToast("报名成功");
                        // After a successful booking, a toast is shown and the screen is left.
                        onBackPressed();
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }


    private String formatDate(Date date) {
        // A new formatter is created on each call and uses the default locale. It produces text
        // such as "2019-03-07", which is later sent as lookTime.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(PopSelectEvent event) {
        // The tag is compared first because other screens may post the same event type.
        if (event.getTag().equals(TAG)) {
            // The name and the id are read from the same position, so the displayed name always
            // matches the id that is submitted.
            binding.subtitleText.setText(houseIds.get(event.getPosition()).getName());
            selectedHouseId = houseIds.get(event.getPosition()).getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
