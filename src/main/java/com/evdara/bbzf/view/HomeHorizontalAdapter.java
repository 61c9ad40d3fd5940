/*
 * Fills a horizontal list from one of two lists in a HomeModel, chosen by the type given at
 * construction. If type equals TYPE_HOME_HOZI_NEWHOUSE.TYPE the preferred-house list is used, and
 * any other value uses the old-house list. Counting, binding and click handling all branch on this
 * same test, so they always read the same list. Tapping a row opens a detail activity for that
 * item's id through TransAnimUtils, with the tapped view passed along for the transition.
 */
package com.evdara.bbzf.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.config.AdapterDataTypeValues;
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.model.HomeModel;
import com.evdara.bbzf.model.HomeOldHouse;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.example.smith.mytools.anim.TransAnimUtils;

import java.util.List;

class HomeHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * The lists are fetched from the model on every count, bind and click, rather than being held
     * by the adapter.
     */
    private HomeModel model;

    private int      type;

    public HomeHorizontalAdapter(Context context, int type, HomeModel model) {
        this.context = context;
        this.type = type;
        this.model = model;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_view, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalViewHolder) {
            HorizontalViewHolder mHolder = (HorizontalViewHolder) holder;
            if (type == AdapterDataTypeValues.TYPE_HOME_HOZI_NEWHOUSE.TYPE) {
                List<HomeRecommend> preferHouseList = model.getPreferHouseList();
                mHolder.desc.setText(preferHouseList.get(position).getName());
                GlideHelper.load(context, preferHouseList.get(position).getPic(), mHolder.pic);
            } else {
                List<HomeOldHouse> oldHouseList = model.getOldHouseList();
                mHolder.desc.setText(oldHouseList.get(position).getName());
                GlideHelper.load(context, oldHouseList.get(position).getPic(), mHolder.pic);
            }
            // A new listener is set on each bind, so a recycled row always opens the item it is
            // showing now.
            mHolder.itemView.setOnClickListener(v -> openDetail(position, v));
        }
    }

    private void openDetail(int position, View v) {

        // For the new-house type only the id is passed, while the other branch also adds a type
        // extra of 2 for HouseDetailActivity.
        if (type == AdapterDataTypeValues.TYPE_HOME_HOZI_NEWHOUSE.TYPE) {
            Intent intent = new Intent(context, NewHouseDetailsActivity.class);
            intent.putExtra("id", model.getPreferHouseList().get(position).getId());
            // The context is cast to Activity, so this adapter must be built with an Activity
            // context or a tap throws ClassCastException.
            TransAnimUtils.transAnmi((Activity) context, intent, v);
        } else {
            Intent intent = new Intent(context, HouseDetailActivity.class);
            intent.putExtra("id", model.getOldHouseList().get(position).getId());
            intent.putExtra("type", 2);
            TransAnimUtils.transAnmi((Activity) context, intent, v);
        }
    }

    @Override
    public int getItemCount() {
        if (type == AdapterDataTypeValues.TYPE_HOME_HOZI_NEWHOUSE.TYPE) {
            // A null list gives zero rows, so the binding and click code above never reads from a
            // null list.
            return model.getPreferHouseList() == null ? 0 : model.getPreferHouseList().size();
        } else {
            return model.getOldHouseList() == null ? 0 : model.getOldHouseList().size();
        }
    }

    class HorizontalViewHolder extends RecyclerView.ViewHolder {

        private final ImageView pic;

        private final TextView  desc;

        private HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.image);
            desc = itemView.findViewById(R.id.tv_desc);

        }
    }
}
