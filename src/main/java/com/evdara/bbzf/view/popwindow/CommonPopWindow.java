/*
 * Provides one shared popup for picking a string from a list, shown centered with the background
 * dimmed. show stores the given selectedValue and window in fields and uses this instance as the
 * PopStringAdapter's listener. On a pick the window is dismissed and cleared, and a
 * CalculatSelectEvent carrying the stored selectedValue, 0, the position and the picked text is
 * posted on the default EventBus.
 */
package com.evdara.bbzf.view.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.event.CalculatSelectEvent;
import com.example.smith.mytools.popwindows.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CommonPopWindow implements PopStringAdapter.OnItemSelectedListener {

    private CustomPopWindow popWindow;

    private CommonPopWindow() {

    }

    /**
     * Kept from show until a row is picked; calling show again first overwrites both this value
     * and popWindow.
     */
    private String selectedValue;

    public void show(Context context, int width, int height, List<String> items, String selectedValue) {
        this.selectedValue = selectedValue;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_common, null);
        RecyclerView recyclerView = view.findViewById(R.id.pop_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        PopStringAdapter adapter = new PopStringAdapter(items, context, this);
        recyclerView.setAdapter(adapter);
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(width, height)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);

    }


    @Override
    public void onItemSelected(int position, String desc) {
        popWindow.dissmiss();
        // Cleared after dismissal, so each selection must follow its own show call, or popWindow
        // would be null here.
        popWindow = null;
        EventBus.getDefault().post(new CalculatSelectEvent(selectedValue, 0, position, desc));
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * builds INSTANCE exactly once, even across threads.
     */
    private static class PopWindowHolder {
        private static final CommonPopWindow INSTANCE = new CommonPopWindow();
    }

    public static CommonPopWindow getInstance() {
        return PopWindowHolder.INSTANCE;
    }
}
