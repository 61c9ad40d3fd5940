/*
 * Shows the details of one listed house, picked by the "id" and "type" intent extras, and fills a
 * data-bound layout with them. initView reads the extras, sets up the back button and the broker
 * list, and then calls loadData. loadData sends three independent requests: the house details, the
 * brokers for the house, and a history record. Only the details request controls the loading
 * dialog. Its result goes to bindHouseDetails, which fills the banner, text fields, tags and
 * description rows, and stores the house name in shared preferences.
 */
package com.evdara.bbzf.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.ActivityHouseDetailBinding;
import com.evdara.bbzf.glide.GlideImageLoader;
import com.evdara.bbzf.model.BrokerModel;
import com.evdara.bbzf.model.OtherHouseDetails;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.home.adapter.BrokerAdapter;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailActivity extends BaseActivity {
    /**
     * Both values come from intent extras and default to 0 when the extra is absent. houseType
     * selects the detail endpoint and the description list, so it must be set before loadData
     * runs.
     */
    private int houseId, houseType;
    private ActivityHouseDetailBinding binding;
    private BrokerAdapter brokerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate. initView dereferences binding, so it must
        // already exist by the time initView runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_detail);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initView() {
        // With no "id" extra, the request below is sent with id 0.
        houseId = getIntent().getIntExtra("id", 0);
        houseType = getIntent().getIntExtra("type", 0);
        initTransitions(binding.titleBar);
        binding.backButton.setOnClickListener(view -> onBackClicked(view));
        binding.brokerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        brokerAdapter = new BrokerAdapter(this);
        binding.brokerRecyclerView.setAdapter(brokerAdapter);
        // loadData relies on houseId, houseType and brokerAdapter, all of which are set above, so
        // it must stay the last step.
        loadData();

    }


    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void loadData() {
        // The dialog shown here is hidden only in the details request's callbacks. The broker and
        // history requests never touch it.
        LoadingDialogUtils.Instance().showDialog(this);
        // Type 2 uses the old-house endpoint. Any other value, including the default 0, uses the
        // rent endpoint.
        String url = houseType == 2 ? ApiUrls.oldHouseDetailUrl : ApiUrls.rentHouseDetailUrl;
        OkGo.<LazyResponse<OtherHouseDetails>>get(url)
                .params("id", houseId)
                .execute(new ResponseCallback<LazyResponse<OtherHouseDetails>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<OtherHouseDetails>> response) {
                        // The data is bound before the dialog is hidden, so the dialog stays up
                        // while the views are filled.
                        bindHouseDetails(response.body().getData());
                        LoadingDialogUtils.Instance().hideDialog();

                    }

                    @Override
                    public void onError(Response<LazyResponse<OtherHouseDetails>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                        LoadingDialogUtils.Instance().hideDialog();

                    }
                });


        // This request runs in parallel with the details request, and the two can complete in
        // either order. The brokers are filtered by houseId with roleType fixed at 1, and the
        // returned list replaces the adapter's contents.
        OkGo.<LazyResponse<List<BrokerModel>>>post(ApiUrls.agentListUrl)
                .params("houseId", houseId)
                .params("roleType", 1)
                .execute(new ResponseCallback<LazyResponse<List<BrokerModel>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BrokerModel>>> response) {
                        brokerAdapter.setBrokers(response.body().getData());

                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BrokerModel>>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });

        // This builds a JSON body such as {"houseId":12,"type":2}. A JSONException is only logged,
        // and the body is sent whatever was put into it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            jsonObject.put("type", houseType);
        } catch (JSONException e) {
            Log.e("error", e.toString());
        }
        // Records the visit. Success is ignored and an error does nothing beyond the base
        // callback, so the user is never told about it.
        OkGo.<LazyResponse<Void>>post(ApiUrls.addHistoryUrl)
                .upJson(jsonObject.toString())
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {

                    }
                });

    }

    /**
     * 房源介绍
     */
    private void bindHouseDetails(OtherHouseDetails details) {
        // The url list and the title list are filled in the same loop, so index i of titles labels
        // index i of images. When the image list is null, the banner is never configured or
        // started.
        if (details.getImages() != null) {
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (OtherHouseDetails.ImagesBean bean : details.getImages()) {
                images.add(bean.getUrl());
                titles.add(bean.getTitle());
            }

            binding.banner.setImageLoader(new GlideImageLoader());
            binding.banner.setBannerStyle(5);
            binding.banner.setImages(images);
            binding.banner.setBannerTitles(titles);
            binding.banner.setDelayTime(3000);
            binding.banner.start();
        }
        // The name is stored before the null check below, so a null name is stored as well.
        BaseSharedPreferences.getInstance().setString("HOUSENAME", details.getName());
        if (details.getName() != null) {
            // Names longer than 9 characters are cut for the title bar. For example, a
            // 12-character name becomes its first 9 characters followed by "...". The full name
            // goes to houseNameText.
            binding.titleText.setText(details.getName().length() > 9 ? details.getName().substring(0, 9) + "..." : details.getName());
            binding.houseNameText.setText(details.getName());

        }
        // A null state description becomes an empty string so the field is cleared rather than
        // left unset.
        binding.stateText.setText(details.getStateDesc() == null ? "" : details.getStateDesc());
        // The price and its unit are joined by string concatenation. Area and floor below work the
        // same way, with a fixed suffix appended.
        binding.totalPriceText.setText(details.getTotalPrice() + details.getTotalPriceUnit());
        binding.fooleText.setText(details.getFoole());
        binding.areaText.setText(details.getArea() + "平");
        binding.priceText.setText(details.getPrice());
        binding.openTimeText.setText(details.getOpenTime());
        binding.floorText.setText(details.getFloor() + "层");
        binding.categoryText.setText(details.getCategoryName());
        binding.addressText.setText(details.getAddress());
        binding.decorationText.setText(details.getDecoration());
        binding.orientationText.setText(details.getOrientation());
        binding.developerText.setText(details.getDeveloper());
        // At most the first three tags are shown, and any extras are ignored. With two tags, only
        // the first and second views are set, and the third view keeps its layout text.
        if (details.getTagNames() != null) {
            if (details.getTagNames().size() > 2) {
                binding.firstTagText.setText(details.getTagNames().get(0));
                binding.secondTagText.setText(details.getTagNames().get(1));
                binding.thirdTagText.setText(details.getTagNames().get(2));
            } else if (details.getTagNames().size() > 1) {
                binding.firstTagText.setText(details.getTagNames().get(0));
                binding.secondTagText.setText(details.getTagNames().get(1));
            } else if (details.getTagNames().size() > 0)
                binding.firstTagText.setText(details.getTagNames().get(0));
        }

        // The old-house list is used only when houseType is 2 and that list is non-null. In every
        // other case, including type 2 with a null old-house list, the rent list is used if it is
        // non-null.
        if (houseType == 2 && details.getOldHouseDescList() != null) {
            // This follows the same up-to-three rule as the tags. Each row's name and description
            // are taken from the same index.
            if (details.getOldHouseDescList().size() > 2) {
                binding.firstDescNameText.setText(details.getOldHouseDescList().get(0).getName());
                binding.secondDescNameText.setText(details.getOldHouseDescList().get(1).getName());
                binding.thirdDescNameText.setText(details.getOldHouseDescList().get(2).getName());
                binding.firstDescText.setText(details.getOldHouseDescList().get(0).getDesc());
                binding.secondDescText.setText(details.getOldHouseDescList().get(1).getDesc());
                binding.thirdDescText.setText(details.getOldHouseDescList().get(2).getDesc());
            } else if (details.getOldHouseDescList().size() > 1) {
                binding.firstDescNameText.setText(details.getOldHouseDescList().get(0).getName());
                binding.secondDescNameText.setText(details.getOldHouseDescList().get(1).getName());
                binding.firstDescText.setText(details.getOldHouseDescList().get(0).getDesc());
                binding.secondDescText.setText(details.getOldHouseDescList().get(1).getDesc());
            } else if (details.getOldHouseDescList().size() > 0) {
                binding.firstDescNameText.setText(details.getOldHouseDescList().get(0).getName());
                binding.firstDescText.setText(details.getOldHouseDescList().get(0).getDesc());
            }
        } else if (details.getRentDesc() != null) {
            if (details.getRentDesc().size() > 2) {
                binding.firstDescNameText.setText(details.getRentDesc().get(0).getName());
                binding.secondDescNameText.setText(details.getRentDesc().get(1).getName());
                binding.thirdDescNameText.setText(details.getRentDesc().get(2).getName());
                binding.firstDescText.setText(details.getRentDesc().get(0).getDesc());
                binding.secondDescText.setText(details.getRentDesc().get(1).getDesc());
                binding.thirdDescText.setText(details.getRentDesc().get(2).getDesc());
            } else if (details.getRentDesc().size() > 1) {
                binding.firstDescNameText.setText(details.getRentDesc().get(0).getName());
                binding.secondDescNameText.setText(details.getRentDesc().get(1).getName());
                binding.firstDescText.setText(details.getRentDesc().get(0).getDesc());
                binding.secondDescText.setText(details.getRentDesc().get(1).getDesc());
            } else if (details.getRentDesc().size() > 0) {
                binding.firstDescNameText.setText(details.getRentDesc().get(0).getName());
                binding.firstDescText.setText(details.getRentDesc().get(0).getDesc());
            }
        }
    }
}
