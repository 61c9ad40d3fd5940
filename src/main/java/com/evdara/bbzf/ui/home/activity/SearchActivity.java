/*
 * Searches new houses by keyword and lists the results, opening a house's detail screen when a row
 * is tapped. Both the search button and the keyboard's search or Enter action lead to
 * searchHouses, which posts the keyword with fixed filters. When the reply arrives, the list is
 * replaced and an empty-state label is toggled. The houses field and the adapter must keep
 * pointing at the same list, because row taps look up the id by position in houses.
 */
package com.evdara.bbzf.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.ListSearchBaseBinding;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.model.NewHouseDates;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.adapter.NewHouseAdapter;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.common.CommonUtils;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CAMERA
    };

    private ListSearchBaseBinding binding;
    private NewHouseAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<HomeRecommend> houses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTransitions(binding.etSearch);

        houses = new ArrayList<>();

        binding.btnCancel.setOnClickListener(this::onCloseClick);
        binding.btnSearch.setOnClickListener(this::onSearchClick);
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the empty houses list, so nothing shows until the first search
        // returns.
        adapter = new NewHouseAdapter(houses, this, 1);
        adapter.setOnItemClickListener(this::openHouseDetail);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        searchHouses();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_ACTION_SEARCH covers the soft keyboard's search key. IME_NULL with a non-null event
        // covers Enter on a hardware keyboard. Returning true consumes the action; any other
        // action falls through to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
            searchHouses();
            return true;
        }
        return false;
    }


    private void openHouseDetail(int position) {
        Intent intent = new Intent(this, NewHouseDetailsActivity.class);
        // The id goes in the "id" extra, which NewHouseDetailsActivity reads as its houseId. The
        // tapped row's view is passed along to animate the transition.
        intent.putExtra("id", houses.get(position).getId());
        transAnim(intent, layoutManager.findViewByPosition(position));
    }

    private void searchHouses() {
        // The keyboard is hidden even when the search is then refused for empty input.
        CommonUtils.hideSoftKeyboard(this);
        String keyWords = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtils.showToast("请先输入要搜索的内容");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyWords", keyWords);
            // Category, district and average price are all sent as "-1". Only the first page of up
            // to 30 results is requested, so later pages are never fetched.
            jsonObject.put("categoryId", "-1");
            jsonObject.put("districtId", "-1");
            jsonObject.put("avgPrice", "-1");
            jsonObject.put("current", "1");
            jsonObject.put("size", "30");
        } catch (JSONException e) {
            Log.e("SearchActivity", e.toString());
        }

        OkGo.<LazyResponse<NewHouseDates>>post(ApiUrls.searchNewHouseUrl).upJson(jsonObject.toString()).execute(new ResponseCallback<LazyResponse<NewHouseDates>>() {
            @Override
            public void onSuccess(Response<LazyResponse<NewHouseDates>> response) {
                // The old list is emptied first, then the field is replaced by the server's list
                // and handed to the adapter. This keeps houses and the adapter pointing at the
                // same data for openHouseDetail.
                houses.clear();
                houses = response.body().getData().getRecords();
                adapter.setHouses(houses);
                // The empty-state label is shown only when the search returns zero records.
                if (houses.size() > 0) {
                    binding.tvEmpty.setVisibility(View.GONE);
                } else {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<LazyResponse<NewHouseDates>> response) {
                super.onError(response);
                // On failure the empty-state label shows the exception message, and the earlier
                // results stay in the list.
                binding.tvEmpty.setVisibility(View.VISIBLE);
                binding.tvEmpty.setText(response.getException().getMessage());
            }
        });
    }
}
