/*
 * Combined-loan calculator screen with a commercial part and a provident-fund part; each part
 * needs an amount and an annual rate, and one repayment method and term apply to both. A submit
 * converts both pairs and opens CalculatDetailActivity with taget 3 plus the acountMoney and
 * acountRate extras. The commercial rate can be filled from a multiplier list and the term picked
 * from a year list, both through CommonPopWindow. Choices return as CalculatSelectEvent, matched
 * on "CalculatFragment31" or "CalculatFragment32". EventBus registration runs from onCreateView to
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
import com.evdara.bbzf.databinding.CalculatFragment3Binding;
import com.evdara.bbzf.model.event.CalculatSelectEvent;
import com.evdara.bbzf.ui.home.activity.CalculatDetailActivity;
import com.evdara.bbzf.view.popwindow.CommonPopWindow;
import com.example.smith.mytools.anim.TransAnimUtils;
import com.example.smith.mytools.base.BaseFragment;
import com.example.smith.mytools.common.CommonUtils;
import com.example.smith.mytools.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalculatFragment3  extends BaseFragment implements View.OnClickListener {

    private double baseRate=0.049;//商业贷款基准利率
    /**
     * Starting value only; a submit overwrites it from commercialRateInput.
     */
    private double monthRate = 0.004083333333333334;//月利率
    private int term = 1;//贷款期限
    private int type;//贷款方式 1：等息、2：等本
    private List<String> years;
    private List<String> counts;
    private int[] screenSize;
    private double accountMoney;
    /**
     * Starting value only; a submit overwrites it from providentRateInput.
     */
    private double accountRate = 0.0027083333333333334;
    private double totalMoney;
    private CalculatFragment3Binding binding;
    private List<Double> rates;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calculat3, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // EventBus keeps registered subscribers referenced, so this is paired with unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        binding.submitButton.setOnClickListener(this);
        binding.equalPrincipalTab.setOnClickListener(this);
        binding.equalInterestTab.setOnClickListener(this);
        binding.rateSelector.setOnClickListener(this);
        binding.termSelector.setOnClickListener(this);
        years = Arrays.asList(getResources().getStringArray(R.array.years));
        counts = Arrays.asList(getResources().getStringArray(R.array.count));
        screenSize = CommonUtils.getScreenWidthAndHeight(getContext());
        rates = new ArrayList<>();
        // Ten multipliers on 4.9, indexed by the position picked in the counts popup; a position
        // past 9 would throw.
        rates.add(1.4);rates.add(1.3);rates.add(1.2);
        rates.add(1.1);rates.add(1.0);rates.add(0.95);
        rates.add(0.93);rates.add(0.9);rates.add(0.88);
        rates.add(0.85);
    }

    @Override
    public void onClick(View view) {
        CommonUtils.hideSoftKeyboard(getContext());
        switch (view.getId()) {
            case R.id.btn_zhdkjs:
                //组合贷款计算
                if (TextUtils.isEmpty(binding.commercialAmountInput.getText()) || TextUtils.isEmpty(binding.providentAmountInput.getText())) {
                    ToastUtils.showToast("请输入贷款金额");
                    return;
                }
                if (TextUtils.isEmpty(binding.commercialRateInput.getText()) || TextUtils.isEmpty(binding.providentRateInput.getText())) {
                    ToastUtils.showToast("请输入贷款利率");
                    return;
                }
                if (!binding.equalPrincipalTab.isSelected() && !binding.equalInterestTab.isSelected()) {
                    ToastUtils.showToast("请选择贷款方式");
                    return;
                }
                // Amounts are in units of 10,000: 80 commercial and 40 provident give 800,000 and
                // 400,000.
                totalMoney = Double.parseDouble(binding.commercialAmountInput.getText().toString())*10000;
                accountMoney =  Double.parseDouble(binding.providentAmountInput.getText().toString())*10000;
                // Each rate goes from annual percent to monthly fraction: 4.9 gives 4.9 / 1200 ≈
                // 0.0040833.
                monthRate = Double.parseDouble(binding.commercialRateInput.getText().toString())/(100*12);
                accountRate = Double.parseDouble(binding.providentRateInput.getText().toString())/(100*12);
                //打开贷款结果页面
                Intent intent = new Intent(getContext(), CalculatDetailActivity.class);
                intent.putExtra("totalMoney", totalMoney);
                intent.putExtra("monthRate", monthRate);
                intent.putExtra("years", term);
                // These keys are spelled acountRate and acountMoney, and the receiving screen must
                // read exactly those names.
                intent.putExtra("acountRate", accountRate);
                intent.putExtra("acountMoney", accountMoney);
                // 2 when equalPrincipalTab is selected, else 1; the check above ensures at least
                // one tab is selected.
                intent.putExtra("type", binding.equalPrincipalTab.isSelected()?2:1);
                intent.putExtra("taget",3);
                TransAnimUtils.transAnmi(getActivity(),intent,view);
                break;
            case R.id.tv_debxf:
                //等额本息
                type = 1;
                binding.equalInterestTab.setSelected(true);
                binding.equalPrincipalTab.setSelected(false);
                break;
            case R.id.tv_debjf:
                //等额本金
                type = 2;
                binding.equalInterestTab.setSelected(false);
                binding.equalPrincipalTab.setSelected(true);
                break;
            case R.id.tv_sdll_select:
                //选择商业贷款年利率
                CommonPopWindow.getInstance().show(getContext(), screenSize[0] / 4 * 3, screenSize[1] / 4*3, counts, "CalculatFragment31");
                break;
            case R.id.tv_dkqx:
                //选择贷款期限
                CommonPopWindow.getInstance().show(getContext(), screenSize[0] / 4 * 3, screenSize[1] / 4*3, years, "CalculatFragment32");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectData(CalculatSelectEvent event) {
        if (event.getTag().equals("CalculatFragment32")) {
            binding.termSelector.setText(event.getData());
            // Up to position 8 one leading digit is parsed and after that two, so "20..." at
            // position 9 or later gives 20. An entry that does not start with digits throws
            // NumberFormatException.
            if(event.getPosition()>8){
                term = Integer.parseInt(event.getData().substring(0, 2));
            }else{
                term = Integer.parseInt(event.getData().substring(0, 1));
            }
        } else if (event.getTag().equals("CalculatFragment31")) {
            binding.rateSelector.setText(event.getData());
            // Position 0 gives 1.4 * 4.9, about 6.86, written as text into commercialRateInput so
            // a submit divides it by 1200. The provident rate is never filled this way.
            baseRate = rates.get(event.getPosition()) * 4.9;
            binding.commercialRateInput.setText("" + baseRate);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
