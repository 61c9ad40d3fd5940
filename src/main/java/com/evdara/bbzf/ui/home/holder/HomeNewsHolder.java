/*
 * Shows news headlines in a ViewFlipper, with one inflated page per record, and opens the detail
 * screen for the headline on display when tapped. bind rebuilds the pages on every call, and the
 * click handler maps the flipper's current child back to a record to fill the intent.
 */
package com.evdara.bbzf.ui.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.HomeNews;
import com.evdara.bbzf.ui.home.activity.NewsdetailActivity;
import com.example.smith.mytools.anim.TransAnimUtils;

public class HomeNewsHolder extends RecyclerView.ViewHolder {

    private final ViewFlipper flipper;

    public HomeNewsHolder(@NonNull View itemView) {
        super(itemView);
        flipper = itemView.findViewById(R.id.viewflipper);
    }

    public void bind(final Context context, final HomeNews news) {
        //通过addView添加多个视图
        flipper.removeAllViews();
        if (news != null) {
            int size = news.getRecords().size();
            for (int i = 0; i < size; i++) {
                View view = View.inflate(context, R.layout.flipper_item, null);
                ((TextView) view.findViewById(R.id.tv_flipper)).setText(news.getRecords().get(i).getTitle());
                flipper.addView(view);
            }

        }

        flipper.setOnClickListener(view -> onFlipperClick(news, context, view));

    }

    private void onFlipperClick(HomeNews news, Context context, View view) {
        // bind takes null news, or news without records, and shows no page then: nothing to open.
        if (news == null || news.getRecords().isEmpty()) {
            return;
        }
        int index = flipper.getDisplayedChild();
        // An index past the record count is wrapped once by subtracting the count. With 3 records,
        // child 4 maps to record 1.
        if (index >= news.getRecords().size()) {
            index = index - news.getRecords().size();
        }

        Intent intent = new Intent(context, NewsdetailActivity.class);
        intent.putExtra("content", news.getRecords().get(index).getContent());
        String title = news.getRecords().get(index).getTitle();
        // Titles longer than 8 characters are cut to 8 and get "..." appended. A 10-character
        // title becomes its first 8 characters plus "...".
        intent.putExtra("title", title.length() > 8 ? title.substring(0, 8) + "..." : title);
        // The context must be an Activity, or this cast throws.
        TransAnimUtils.transAnmi((Activity) context, intent, flipper);
    }
}
