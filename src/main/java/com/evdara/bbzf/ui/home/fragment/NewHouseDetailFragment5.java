/*
 * Shows a paged list of comments for one house and lets the user post a new comment from a
 * full-screen popup. newInstance stores the house id in the arguments, and initView reads it back,
 * wires the list and starts a refresh. Refresh loads page 1 through loadComments, and load-more
 * raises page and appends the next page. Submitting the popup builds a JSON body from three
 * ratings and the text, posts it, and on success reloads from page 1. The page counter is shared
 * by the refresh, load-more and post-success paths and by both callbacks.
 */
package com.evdara.bbzf.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.FragmentNewHouseDetail5Binding;
import com.evdara.bbzf.model.CommonData;
import com.evdara.bbzf.model.CommonModel;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.adapter.CommonAdapter;
import com.example.smith.mytools.base.BaseFragment;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.common.CommonUtils;
import com.example.smith.mytools.popwindows.CustomPopWindow;
import com.example.smith.mytools.smartrefresh.api.RefreshLayout;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseDetailFragment5 extends BaseFragment {

    private FragmentNewHouseDetail5Binding binding;
    /**
     * Screen width and height, filled once in initView and passed as the comment popup's size.
     */
    private int[] screenSize;
    private int houseId;
    /**
     * One-based page sent as "current". It is reset to 1 on refresh and after a successful post,
     * raised on load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    private CommonAdapter adapter;
    /**
     * List handed to the adapter. A non-empty first page replaces it with the response's list, and
     * later pages are appended to it.
     */
    private List<CommonData> records = new ArrayList<>();
    private CustomPopWindow popWindow;

    /**
     * Putting the id in the arguments bundle rather than a field lets Android restore it when it
     * re-creates the fragment; initView reads it under the same "id" key.
     */
    public static NewHouseDetailFragment5 newInstance(int id) {
        NewHouseDetailFragment5 fragment = new NewHouseDetailFragment5();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_house_detail5, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Arguments are present only when the fragment was made through newInstance;
        // getArguments() is null otherwise and this line throws.
        houseId = getArguments().getInt("id");
        binding.titleView.setOnClickListener(this::onWriteClick);
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Taken here so the size is ready before the popup can open, since the popup opens only
        // from a click on the title view.
        screenSize = CommonUtils.getScreenWidthAndHeight(getContext());
    }

    private void onWriteClick(View view) {
        showCommentPopup();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts from the first page.
        page = 1;
        loadComments();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and onError lowers it again if this page fails.
        page++;
        loadComments();
    }

    private void loadComments() {
        // Requests 15 comments per page for this house, with the page number as "current".
        OkGo.<LazyResponse<CommonModel>>post(ApiUrls.newHouseCommentsUrl)
                .params("id", houseId)
                .params("current", page)
                .params("size", "15")
                .execute(new ResponseCallback<LazyResponse<CommonModel>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CommonModel>> response) {
                        binding.tipsView.setVisibility(View.GONE);
                        // Later pages are appended. A non-empty first page replaces the list. An
                        // empty first page only shows the tips view.
                        if (page > 1) {
                            records.addAll(response.body().getData().getRecords());
                        } else if (response.body().getData().getRecords().size() > 0) {
                            records.clear();
                            records = response.body().getData().getRecords();
                        } else {
                            binding.tipsView.setVisibility(View.VISIBLE);
                        }
                        // The adapter gets the current list on every success, whichever branch
                        // ran.
                        adapter.setItems(records);
                        // Both finish calls run because the same callback serves refresh and
                        // load-more, and only one of them is in progress.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<LazyResponse<CommonModel>> response) {
                        super.onError(response);
                        // The failed page is asked for again on the next pull.
                        if (page > 1) page--;
                        binding.tipsView.setVisibility(View.VISIBLE);
                        // The failure's exception message is shown as the tips text.
                        binding.tipsView.setText(response.getException().getMessage());
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    private void showCommentPopup() {
        // Inflated with no parent because the popup, not a layout, hosts it.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_write_commom, null);
        // The popup fills the screen size taken in initView and is centred. It is kept in a field
        // so the cancel button and a successful post can dismiss it; each opening replaces the
        // previous instance.
        popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .size(screenSize[0], screenSize[1])
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);

        final RatingBar ratingBar1 = view.findViewById(R.id.ratingBar1);
        final RatingBar ratingBar2 = view.findViewById(R.id.ratingBar2);
        final RatingBar ratingBar3 = view.findViewById(R.id.ratingBar3);
        final EditText editText = view.findViewById(R.id.edt_write);
        view.findViewById(R.id.btn_cancel).setOnClickListener(button -> dismissPopup(button));
        view.findViewById(R.id.btn_ok).setOnClickListener(button -> submitComment(editText, ratingBar1, ratingBar2, ratingBar3, button));
    }

    private void dismissPopup(View view) {
        popWindow.dissmiss();
    }

    /**
     * Empty text stops here with a toast, and nothing is sent.
     */
    private void submitComment(EditText editText, RatingBar ratingBar1, RatingBar ratingBar2, RatingBar ratingBar3, View button) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils.showToast("请先输入评论内容");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            // The member id is read from shared preferences under "UID".
            jsonObject.put("memberId", BaseSharedPreferences.getInstance().getString("UID"));
            // An untouched bar (rating 0) sends "5". Otherwise the first character of the float's
            // text is sent, so 3.5 becomes "3.5" and then "3", and 4.0 becomes "4".
            jsonObject.put("nearby", ratingBar1.getRating() == 0 ? "5" : (ratingBar1.getRating() + "").substring(0, 1));
            jsonObject.put("traffic", ratingBar2.getRating() == 0 ? "5" : (ratingBar2.getRating() + "").substring(0, 1));
            jsonObject.put("env", ratingBar3.getRating() == 0 ? "5" : (ratingBar3.getRating() + "").substring(0, 1));
            jsonObject.put("message", editText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postComment(jsonObject.toString());
    }

    private void postComment(String json) {
        OkGo.<LazyResponse<Void>>post(ApiUrls.addCommentUrl)
                .upJson(json)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // Reloads from page 1 so the new comment appears, then closes the popup.
                        page = 1;
                        loadComments();
                        ToastUtils.showToast("评论成功");
                        popWindow.dissmiss();
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        // On failure the popup stays open with the typed text, and the error
                        // message is shown as a toast.
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
