/*
 * Shows a centered popup of strings through SelectPopCenterAdapter, with the background dimmed,
 * and is reached through a single shared instance. On a pick the popup closes, the caller's
 * PopSelectEvent gets the chosen position, and that event is posted on the default EventBus. Each
 * show call captures its own window and event in the click lambda, so nothing is shared between
 * calls.
 */
package com.evdara.bbzf.view.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.event.PopSelectEvent;
import com.evdara.bbzf.view.popwindow.adapter.SelectPopCenterAdapter;
import com.example.smith.mytools.popwindows.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PopCenterHelper {

    /**
     * Private so the only instance is the one created by CenterPopHolder and returned from
     * getInstance.
     */
    private PopCenterHelper() {
    }

    public void show(Context context, int width, int height, List<String> items, PopSelectEvent event) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_common, null);
        RecyclerView recyclerView = view.findViewById(R.id.pop_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        SelectPopCenterAdapter adapter = new SelectPopCenterAdapter(items, context);
        recyclerView.setAdapter(adapter);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(width, height)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);

        // The listener is attached after the window is shown, and the lambda keeps this call's
        // window and event for the selection.
        adapter.setOnItemClickListener(position -> onPositionSelected(popWindow, event, position));
    }

    private static void onPositionSelected(CustomPopWindow popWindow, PopSelectEvent event,
        int position) {
        popWindow.dissmiss();
        // The caller's event object is changed in place and posted, so subscribers get the same
        // instance with only the position updated.
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    /**
     * INSTANCE is created when getInstance first loads this holder class, and it is built once
     * only.
     */
    private static class CenterPopHolder {
        private static final PopCenterHelper INSTANCE = new PopCenterHelper();
    }

    public static PopCenterHelper getInstance() {
        return CenterPopHolder.INSTANCE;
    }
}
