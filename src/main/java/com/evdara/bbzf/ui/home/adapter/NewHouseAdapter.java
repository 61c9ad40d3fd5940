/*
 * Lists HomeRecommend houses in one of two row layouts, chosen by the type given at construction.
 * Types 1, 4 and 5 use item_home_new_house with HomeNewHouseHolder, and every other type uses
 * item_other_house with OtherHouseHolder, which also receives the type. Each row stores its
 * position as its view tag and has the adapter as its click listener, so onClick passes that
 * position to the optional ItemClickListener.
 */
package com.evdara.bbzf.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.ui.home.holder.HomeNewHouseHolder;
import com.evdara.bbzf.ui.home.holder.OtherHouseHolder;

import java.util.List;

public class NewHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<HomeRecommend> houses;
    private Context context;
    private int type;

    public void setHouses(List<HomeRecommend> houses) {
        this.houses = houses;
        notifyDataSetChanged();
    }

    /**
     * houses must be non-null because getItemCount reads its size directly. The type cannot change
     * after construction.
     */
    public NewHouseAdapter(List<HomeRecommend> houses, Context context, int type) {
        this.houses = houses;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout depends only on the adapter-wide type and not on the position, so all rows in
        // one adapter share a layout.
        if (type == 1 || type == 4 || type == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_new_house, viewGroup, false);
            view.setOnClickListener(this);
            return new HomeNewHouseHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_other_house, viewGroup, false);
            view.setOnClickListener(this);
            return new OtherHouseHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The tag is set before binding so that onClick always reads an Integer position.
        viewHolder.itemView.setTag(i);
        if (viewHolder instanceof HomeNewHouseHolder) {
            ((HomeNewHouseHolder) viewHolder).bind(context, houses, i);
        } else if (viewHolder instanceof OtherHouseHolder) {
            ((OtherHouseHolder) viewHolder).bind(context, houses, i,type);
        }
    }

    @Override
    public int getItemCount() {
        // No null check is made, unlike the other adapters, so setHouses(null) must not be called.
        return houses.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, taps do nothing.
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }
}
