/*
 * Shows a single news article, taking its title and HTML body from the intent extras "title" and
 * "content", with a back button.
 */
package com.evdara.bbzf.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.TextBaseBinding;
import com.example.smith.mytools.base.BaseActivity;

public class NewsdetailActivity extends BaseActivity {

    private TextBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so initView can use it if the base class
        // calls it during creation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTransitions(binding.tvTitle);

        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");

        binding.ivBack.setOnClickListener(this::onBackClick);
        // Html.fromHtml turns the HTML markup into styled text instead of showing the raw tags.
        binding.tvContent.setText(Html.fromHtml(content));
        binding.tvTitle.setText(title);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
