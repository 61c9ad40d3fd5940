/*
 * Holder for one news list row. It exposes the title and image views as public fields so the
 * binding code sets them directly, and it has no bind method of its own.
 */
package com.evdara.bbzf.ui.home.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;

public class NewsHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView imageView;

    public NewsHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_news);
        imageView = itemView.findViewById(R.id.image);
    }
}
