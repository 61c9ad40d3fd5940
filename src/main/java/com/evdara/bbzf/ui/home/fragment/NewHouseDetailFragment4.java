/*
 * Shows the project's photos grouped by title in a two-column grid. The images arrive as a JSON
 * string in an ImageDataEvent posted by NewHouseDetailFragment1. They are parsed again here with
 * Gson, and the URLs are gathered per title before being passed to ImageTipsAdapter. Subscription
 * follows the view: it registers in initView and unregisters in onDestroyView, so an event posted
 * while the view is absent is missed.
 */
package com.evdara.bbzf.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.RecyclerViewBinding;
import com.evdara.bbzf.model.ImagesBean;
import com.evdara.bbzf.model.event.ImageDataEvent;
import com.evdara.bbzf.ui.home.adapter.ImageTipsAdapter;
import com.example.smith.mytools.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseDetailFragment4 extends BaseFragment {

    private RecyclerViewBinding binding;
    private ImageTipsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_house_detail4, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        adapter = new ImageTipsAdapter(getContext());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImages(ImageDataEvent event) {
        // The event carries the raw JSON array, so it is parsed into ImagesBean objects here.
        Gson gson = new Gson();
        Type type = new TypeToken<List<ImagesBean>>() {
        }.getType();
        List<ImagesBean> imagesBeans = gson.fromJson(event.getImage(), type);
        showImageGroups(imagesBeans);
    }

    /**
     * Groups URLs under their titles, keeping titles in order of first appearance. For example,
     * images (A,u1), (B,u2), (A,u3) give groupTitles [A, B] and a map of A→[u1, u3], B→[u2].
     */
    private void showImageGroups(List<ImagesBean> data) {
        Map<String, ArrayList<Object>> map = new HashMap<>();
        List<String> groupTitles = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            String title = data.get(i).getTitle();
            String url = data.get(i).getUrl();
            // A HashMap accepts a null key, so images without a title form one group of their own.
            ArrayList<Object> list = map.get(title);
            if (list == null) {
                groupTitles.add(title);
                ArrayList<Object> urls = new ArrayList<>();
                urls.add(url);
                map.put(title, urls);
            } else {
                list.add(url);
                map.put(title, list);
            }
        }
        // The titles list fixes the group order, because the HashMap keeps none.
        adapter.setData(groupTitles, map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
