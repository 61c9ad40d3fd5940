/*
 * Shows a project's building details, such as build type, decoration, areas, rates, property
 * company and cost, plus HTML descriptions of the surroundings and the project. It has no request
 * of its own: it fills the views from the DataBean that NewHouseDetailFragment1 posts on EventBus
 * after parsing the detail. It registers when its view is created and unregisters when the view is
 * destroyed, so a post made while the view does not exist never reaches it.
 */
package com.evdara.bbzf.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.LayoutBindingBase;
import com.evdara.bbzf.model.DataBean;
import com.example.smith.mytools.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseDetailFragment2 extends BaseFragment {

    private LayoutBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_house_detail2, container, false);
        // Registration happens before the view is returned; the DataBean is sent with a plain
        // post, so only one made after this point is received.
        registerEventBus();
        return binding.getRoot();
    }

    private void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBaseData(DataBean dataModels) {
        binding.buildType.setText(dataModels.getBuildType());
        binding.decoration.setText(dataModels.getDecoration());
        binding.saleAddress.setText(dataModels.getSaleAddress());
        // Both areas get the 平米 unit appended to the raw value.
        binding.landArea.setText(dataModels.getLandArea()+"平米");
        binding.buildArea.setText(dataModels.getBuildArea()+"平米");
        binding.greenRate.setText(dataModels.getGreenRate());
        binding.volumeRate.setText(dataModels.getVolumeRate());
        binding.parkRate.setText(dataModels.getParkRate());
        binding.totalBuild.setText(dataModels.getTotalBuild());
        binding.propertyCompany.setText(dataModels.getPropertyCompany());
        binding.propertyCost.setText(dataModels.getPropertyCost());
        // The surroundings and description fields hold HTML markup, rendered here as styled text.
        binding.around.setText(Html.fromHtml(dataModels.getAround()));
        binding.desc.setText(Html.fromHtml(dataModels.getDesc()));
    }
}
