/*
 * Row holder that finds the horizontal view once in the item layout and forwards the context,
 * position and home model to its bindData on every bind.
 */
package com.evdara.bbzf.ui.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.HomeModel;
import com.evdara.bbzf.view.HomeHorizontalView;

public class HomeHoriizontalHolder extends RecyclerView.ViewHolder {

    private final HomeHorizontalView horizontalView;

    public HomeHoriizontalHolder(@NonNull View itemView) {
        super(itemView);
        horizontalView = itemView.findViewById(R.id.horizontal_view);
    }

    public void bind(final Context context, int position, HomeModel homeModel){
        horizontalView.bindData(context,position,homeModel);
    }
}
