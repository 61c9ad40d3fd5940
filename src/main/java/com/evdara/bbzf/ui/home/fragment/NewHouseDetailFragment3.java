/*
 * Shows all house-type frames in a two-column grid. The frames come from the List<FramesBean> that
 * NewHouseDetailFragment1 posts on EventBus, and are passed straight to NewHouseTypeAdapter. The
 * fragment subscribes in initView and unsubscribes in onDestroyView, so it only receives a post
 * made while its view exists.
 */
package com.evdara.bbzf.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.FramesBean;
import com.evdara.bbzf.ui.home.adapter.NewHouseTypeAdapter;
import com.example.smith.mytools.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseDetailFragment3 extends BaseFragment {

    private RecyclerView recyclerView;
    private NewHouseTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the pop_common layout and paints its recycler white.
        View rootView = inflater.inflate(R.layout.pop_common, container, false);
        recyclerView = rootView.findViewById(R.id.pop_recycler);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        initView();
        return rootView;
    }

    private void initView() {
        // Registers before the adapter exists, so a post delivered in between would reach adapter
        // while it is still null.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new NewHouseTypeAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDataList(List<FramesBean> frames) {
        adapter.setFrames(frames);
    }
}
