/*
 * Shows the loan calculator as three tabs over a ViewPager, each tab a separate fragment page.
 * onCreate inflates the layout into binding before calling the base class. initView then wires up
 * the title, the back action, the pager adapter and the tab strip, in that order.
 */
package com.evdara.bbzf.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.TabPagerBinding;
import com.evdara.bbzf.ui.home.adapter.CalculatPagerAdapter;
import com.evdara.bbzf.ui.home.fragment.CalculatFragment1;
import com.evdara.bbzf.ui.home.fragment.CalculatFragment2;
import com.evdara.bbzf.ui.home.fragment.CalculatFragment3;
import com.example.smith.mytools.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 房贷计算器：商业贷款、公积金贷款、组合贷款三个页签
 */
public class CalculatActivity extends BaseActivity {
    private TabPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate. initView dereferences binding, so any call to it from
        // the base class's onCreate relies on this order.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculat);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // subtitleText is top_bg_main (the title), titleText is animated_text (back).
        initTransitions(binding.subtitleText);
        binding.subtitleText.setText("房贷计算器");
        binding.titleText.setOnClickListener(view -> onBackPressed());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CalculatFragment1());
        fragments.add(new CalculatFragment2());
        fragments.add(new CalculatFragment3());
        // The titles are in the same order as the fragments above, and the adapter receives both
        // lists side by side.
        List<String> titles = Arrays.asList("商业贷款", "公积金贷款", "组合贷款");
        binding.viewPager.setAdapter(new CalculatPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 3 keeps all three pages created, so none is destroyed when switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
