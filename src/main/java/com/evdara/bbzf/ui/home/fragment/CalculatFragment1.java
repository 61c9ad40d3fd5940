/*
 * Commercial-loan calculator screen: it reads an amount in units of 10,000, an annual rate in
 * percent, a term and a repayment method, and hands them to CalculatDetailActivity. Rate and term
 * come from CommonPopWindow lists. Each choice arrives as a CalculatSelectEvent on the main thread
 * through EventBus and is matched by tag to fill either the rate field or the term. Registration
 * runs from onCreateView to onDestroyView, so selections only land while the view exists.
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
import com.evdara.bbzf.databinding.CalculatFragment1Binding;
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

public class CalculatFragment1  extends BaseFragment implements View.OnClickListener {

    private double baseRate=0.049;//商业贷款基准利率
    /**
     * Starting value only; a submit recomputes it from rateInput before it is sent.
     */
    private double monthRate = 0.004083333333333334;//月利率
    private int term = 1;//贷款期限
    private int type;//贷款方式 1：等息、2：等本
    private List<String> years;
    private List<String> counts;
    private int[] screenSize;
    private String tag = "CalculatFragment1";
    private CalculatFragment1Binding binding;
    private List<Double> rates;
    private double totalMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calculat1, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so each view creation needs that matching unregister.
        EventBus.getDefault().register(this);
        binding.submitButton.setOnClickListener(this);
        binding.equalPrincipalTab.setOnClickListener(this);
        binding.equalInterestTab.setOnClickListener(this);
        binding.rateSelector.setOnClickListener(this);
        binding.termSelector.setOnClickListener(this);
        rates = new ArrayList<>();
        screenSize = CommonUtils.getScreenWidthAndHeight(getContext());
        years = Arrays.asList(getResources().getStringArray(R.array.years));
        counts = Arrays.asList(getResources().getStringArray(R.array.count));
        // Multipliers on 4.9, indexed by the position picked in the counts popup, so counts must
        // list at most these ten options in the same order.
        rates.add(1.4);rates.add(1.3);rates.add(1.2);
        rates.add(1.1);rates.add(1.0);rates.add(0.95);
        rates.add(0.93);rates.add(0.9);rates.add(0.88);
        rates.add(0.85);
    }


    @Override
    public void onClick(View view) {
        CommonUtils.hideSoftKeyboard(getContext());
        // Cases match view ids, so a listener set in initViews acts only if its view carries one
        // of these ids.
        switch (view.getId()) {
            case R.id.btn_sydkjs:
                //商业贷款计算
                if (TextUtils.isEmpty(binding.amountInput.getText())) {
                    ToastUtils.showToast("请输入贷款金额");
                    return;
                }
                if (TextUtils.isEmpty(binding.rateInput.getText())) {
                    ToastUtils.showToast("请输入贷款利率");
                    return;
                }
                if (!binding.equalPrincipalTab.isSelected() && !binding.equalInterestTab.isSelected()) {
                    ToastUtils.showToast("请选择贷款方式");
                    return;
                }
                // The amount is entered in units of 10,000: input 100 gives totalMoney 1,000,000.
                // Both parses throw NumberFormatException on text that is not a number.
                totalMoney = Double.parseDouble(binding.amountInput.getText().toString()) * 10000;
                // Converts percent per year to a fraction per month: 4.9 gives 4.9 / 1200 ≈
                // 0.0040833.
                monthRate = Double.parseDouble(binding.rateInput.getText().toString()) / (100*12);
                //打开贷款结果页面
                Intent intent = new Intent(getContext(), CalculatDetailActivity.class);
                intent.putExtra("totalMoney", totalMoney);
                intent.putExtra("monthRate", monthRate);
                intent.putExtra("years", term);
                // Sent as 2 when equalPrincipalTab is selected, else 1; the check above ensures at
                // least one tab is selected.
                intent.putExtra("type", binding.equalPrincipalTab.isSelected()?2:1);
                // taget tells the detail screen which calculator sent the data: 1 here, 2 in
                // CalculatFragment2 and 3 in CalculatFragment3.
                intent.putExtra("taget",1);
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
                CommonPopWindow.getInstance().show(getContext(), screenSize[0] / 4 * 3, screenSize[1] / 4*3, counts, tag + "1");
                break;
            case R.id.tv_dkqx:
                //选择贷款期限
                CommonPopWindow.getInstance().show(getContext(), screenSize[0] / 4 * 3, screenSize[1] / 4*3, years, tag + "2");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectData(CalculatSelectEvent event) {
        if (event.getTag().equals(tag + "2")) {
            binding.termSelector.setText(event.getData());
            // Positions 0 to 8 are read as a one-digit number and later ones as two digits, so a
            // "10..." entry at position 9 gives 10. Entries must start with their year count or
            // parseInt throws.
            if(event.getPosition()>8){
                term = Integer.parseInt(event.getData().substring(0, 2));
            }else{
                term = Integer.parseInt(event.getData().substring(0, 1));
            }
        } else if (event.getTag().equals(tag + "1")) {
            binding.rateSelector.setText(event.getData());
            // Position 4 gives 1.0 * 4.9 = 4.9, which is written to rateInput as "4.9"; a submit
            // then turns it into 4.9 / 1200 per month.
            baseRate = rates.get(event.getPosition()) * 4.9;
            binding.rateInput.setText("" + baseRate);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
