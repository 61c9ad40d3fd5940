/*
 * Provident-fund loan calculator screen: it checks that amount, rate and a repayment method are
 * set, converts them and opens CalculatDetailActivity with taget 2. The term comes from a
 * CommonPopWindow list and returns as a CalculatSelectEvent on the main thread. That event is
 * accepted only when its tag is "CalculatFragment2". EventBus registration spans onCreateView to
 * onDestroyView.
 */
package com.evdara.bbzf.ui.home.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.LoanCalculatorBinding;
import com.evdara.bbzf.model.event.CalculatSelectEvent;
import com.evdara.bbzf.ui.home.activity.CalculatDetailActivity;
import com.evdara.bbzf.view.popwindow.CommonPopWindow;
import com.example.smith.mytools.anim.TransAnimUtils;
import com.example.smith.mytools.base.BaseFragment;
import com.example.smith.mytools.common.CommonUtils;
import com.example.smith.mytools.toast.ToastUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalculatFragment2  extends BaseFragment implements View.OnClickListener {

    /**
     * Starting value only; a submit replaces it with the rate typed into rateInput.
     */
    private double monthRate=0.0027083333333333334;//月利率
    private int term = 1;//贷款期限
    private List<String> years;
    private int[] screenSize;
    private LoanCalculatorBinding binding;
    private double totalMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calculat2, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // EventBus keeps a reference to registered subscribers, so this is paired with unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        binding.submitButton.setOnClickListener(this);
        binding.labelAmount.setOnClickListener(this);
        binding.labelTerm.setOnClickListener(this);
        binding.labelRate.setOnClickListener(this);
        years = Arrays.asList(getResources().getStringArray(R.array.years));
        screenSize = CommonUtils.getScreenWidthAndHeight(getContext());
    }

    @Override
    public void onClick(View view) {
        CommonUtils.hideSoftKeyboard(getContext());
        switch (view.getId()) {
            case R.id.btn_gjjdkjs:
                //公积金贷款计算
                if (TextUtils.isEmpty(binding.amountInput.getText())) {
                    ToastUtils.showToast("请输入贷款金额");
                    return;
                }
                if (TextUtils.isEmpty(binding.rateInput.getText())) {
                    ToastUtils.showToast("请输入贷款利率");
                    return;
                }
                // The selected state of these two views, set by the tv_debxf and tv_debjf cases,
                // records the repayment method; if neither is selected, no method has been chosen
                // yet.
                if (!binding.labelAmount.isSelected() && !binding.labelTerm.isSelected()) {
                    ToastUtils.showToast("请选择贷款方式");
                    return;
                }
                // The input is in units of 10,000, so 50 becomes 500,000; non-numeric text throws
                // NumberFormatException.
                totalMoney = Double.parseDouble(binding.amountInput.getText().toString()) * 10000;
                // Converts annual percent to a monthly fraction: 3.25 gives 3.25 / 1200 ≈
                // 0.0027083.
                monthRate = Double.parseDouble(binding.rateInput.getText().toString()) / (100 * 12);
                //打开贷款结果页面
                Intent intent = new Intent(getContext(), CalculatDetailActivity.class);
                intent.putExtra("totalMoney", totalMoney);
                intent.putExtra("monthRate", monthRate);
                intent.putExtra("years", term);
                // 2 when labelAmount is selected, which the tv_debjf case does; otherwise 1.
                intent.putExtra("type", binding.labelAmount.isSelected() ? 2 : 1);
                // Identifies this calculator to the detail screen; the other two fragments send 1
                // and 3.
                intent.putExtra("taget",2);
                TransAnimUtils.transAnmi(getActivity(),intent,view);
                break;
            case R.id.tv_debxf:
                //等额本息
                binding.labelTerm.setSelected(true);
                binding.labelAmount.setSelected(false);
                break;
            case R.id.tv_debjf:
                //等额本金
                binding.labelTerm.setSelected(false);
                binding.labelAmount.setSelected(true);
                break;
            case R.id.tv_dkqx:
                //选择贷款期限
                CommonPopWindow.getInstance().show(getContext(), screenSize[0] / 4 * 3, screenSize[1] / 4*3, years, "CalculatFragment2");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectData(CalculatSelectEvent event) {
        if (event.getTag().equals("CalculatFragment2")) {
            // The chosen term's text is shown in labelRate.
            binding.labelRate.setText(event.getData());
            // Positions up to 8 are read from one leading digit and later ones from two, so a
            // "15..." entry at position 9 or beyond gives 15.
            if(event.getPosition()>8){
                term = Integer.parseInt(event.getData().substring(0, 2));
            }else{
                term = Integer.parseInt(event.getData().substring(0, 1));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
