/*
 * Shows a bundled HTML agreement page in a web view, and the title acts as a back button.
 */
package com.evdara.bbzf.ui.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.WebBaseBinding;
import com.example.smith.mytools.base.BaseActivity;

public class RegistAgreementActivity extends BaseActivity {
    private WebBaseBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userregist);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        binding.titleText.setOnClickListener(view -> onBackClick(view));
        // The page loads from the packaged assets, so it needs no network.
        binding.contentWebView.loadUrl("file:///android_asset/registAgree.html");
    }
    private void onBackClick(View view) {
        onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed along with the activity, so the page it holds is released when
        // the screen closes.
        binding.contentWebView.destroy();
    }
}
