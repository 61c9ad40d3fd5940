/*
 * Shows a centered popup that lists CategoryModel entries through HouseSelectAdapter, with the
 * background dimmed. When a row is picked the popup closes, the picked category's desc and value
 * are written into the caller's SeachUpData, and that same object is posted on the default
 * EventBus. The class holds no fields, so each show call builds an independent window.
 */
package com.evdara.bbzf.view.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.CategoryModel;
import com.evdara.bbzf.model.SeachUpData;
import com.evdara.bbzf.view.popwindow.adapter.HouseSelectAdapter;
import com.example.smith.mytools.popwindows.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CategoryPopHelper {

    public void show(Context context, int width, int height, List<CategoryModel> categories, SeachUpData upData) {

        // Inflated with no parent, because the popup window, not a view group, hosts this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_common, null);
        RecyclerView recyclerView = view.findViewById(R.id.pop_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        HouseSelectAdapter adapter = new HouseSelectAdapter(categories, context);
        recyclerView.setAdapter(adapter);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(width, height)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);

        // The lambda captures this call's popWindow, upData and categories, so a selection always
        // closes the window it came from.
        adapter.setOnItemClickListener(position -> onCategorySelected(popWindow, upData, categories, position));

    }

    /**
     * upData is changed in place, so subscribers receive the same instance the caller passed to
     * show, now holding the picked category's text and value.
     */
    private static void onCategorySelected(CustomPopWindow popWindow, SeachUpData upData, List<CategoryModel> categories, int position) {
        popWindow.dissmiss();
        upData.setData(categories.get(position).getDesc());
        upData.setIds(categories.get(position).getValue());
        EventBus.getDefault().post(upData);
    }
}
