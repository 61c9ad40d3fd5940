/*
 * Hosts a titled, horizontally scrolling RecyclerView that shows the home model's preferred-house
 * or old-house list through a HomeHorizontalAdapter. bindData inflates the layout on its first
 * call only, sets the title with the same type test the adapter uses, and attaches a fresh adapter
 * on every call.
 */
package com.evdara.bbzf.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.config.AdapterDataTypeValues;
import com.evdara.bbzf.model.HomeModel;

public class HomeHorizontalView extends LinearLayout {

    private RecyclerView recyclerView;

    private TextView title;

    public HomeHorizontalView(Context context) {
        super(context);
    }

    public HomeHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHorizontalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The layout is inflated and attached to this view on the first call only; later calls rebind.
     * Passing this as root makes the returned view this layout.
     */
    public void bindData(Context context, int type, HomeModel model) {
        // recyclerView doubles as the marker that the layout is already inflated; title is found
        // in the same step, so both are set together.
        if (recyclerView == null) {
            View view = inflate(context, R.layout.layout_horizontal_recycler, this);
            recyclerView = view.findViewById(R.id.recycler_horizontal);
            title = view.findViewById(R.id.tv_name);
        }
        if (type == AdapterDataTypeValues.TYPE_HOME_HOZI_NEWHOUSE.TYPE) {
            title.setText(getResources().getString(R.string.home_new_house_tips));
        } else {
            title.setText(getResources().getString(R.string.home_owners_sales));
        }
        // A new layout manager and adapter are made on every call, so rebinding replaces the old
        // adapter and shows the type and model passed last.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(context, type, model);
        recyclerView.setAdapter(adapter);

    }
}
