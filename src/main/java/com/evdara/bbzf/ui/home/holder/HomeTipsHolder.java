/*
 * Home-screen shortcut row with six text entries, each paired with an icon. Tapping an entry
 * builds an intent for its screen and passes it to TransAnimUtils.transAnmi along with the
 * matching icon view. The constructor finds all twelve views. bind stores the context and attaches
 * every listener, so no shortcut responds until bind has run. Both house entries go through
 * openHouseList, which differs only in the housetype extra.
 */
package com.evdara.bbzf.ui.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.ui.home.activity.CalculatActivity;
import com.evdara.bbzf.ui.home.activity.CommonListActivity;
import com.evdara.bbzf.ui.home.activity.FindHouseActivity;
import com.evdara.bbzf.ui.home.activity.HouseActivity;
import com.evdara.bbzf.ui.home.activity.LookHouseActivity;
import com.example.smith.mytools.anim.TransAnimUtils;

public class HomeTipsHolder extends RecyclerView.ViewHolder {

    private final TextView newHouseText;
    private final TextView newsText;
    private final TextView findHouseText;
    private final TextView countText;
    private final TextView lookHouseText;
    private final TextView xjHouseText;
    private final ImageView newHouseIcon;
    private final ImageView newsIcon;
    private final ImageView findHouseIcon;
    private final ImageView countIcon;
    private final ImageView lookHouseIcon;
    private final ImageView xjHouseIcon;
    /**
     * Set by bind and read only by openHouseList. The other handlers use the context captured in
     * their lambdas.
     */
    private Context context;

    public HomeTipsHolder(@NonNull View itemView) {
        super(itemView);
        newHouseText = itemView.findViewById(R.id.tv_new_house);
        newsText = itemView.findViewById(R.id.tv_news);
        findHouseText = itemView.findViewById(R.id.tv_find_house);
        countText = itemView.findViewById(R.id.tv_count);
        lookHouseText = itemView.findViewById(R.id.tv_look_house);
        xjHouseText = itemView.findViewById(R.id.tv_xj_house);
        newHouseIcon = itemView.findViewById(R.id.iv_new_house);
        newsIcon = itemView.findViewById(R.id.iv_news);
        findHouseIcon = itemView.findViewById(R.id.iv_find_house);
        countIcon = itemView.findViewById(R.id.iv_count);
        lookHouseIcon = itemView.findViewById(R.id.iv_look_house);
        xjHouseIcon = itemView.findViewById(R.id.iv_xj_house);
    }

    /**
     * The context must be an Activity, because every handler casts it before starting the
     * transition.
     */
    public void bind(Context context) {
        this.context = context;
        newHouseText.setOnClickListener(this::onNewHouseClick);
        xjHouseText.setOnClickListener(this::onXjHouseClick);
        newsText.setOnClickListener(view -> openNews(context, view));
        findHouseText.setOnClickListener(view -> openFindHouse(context, view));
        countText.setOnClickListener(view -> openCalculator(context, view));
        lookHouseText.setOnClickListener(view -> openLookHouse(context, view));
    }

    private void onNewHouseClick(View view) {
        // The new-house entry opens the house list with housetype 1.
        openHouseList(1, newHouseIcon);
    }

    private void onXjHouseClick(View view) {
        // The other house entry opens the same list with housetype 4.
        openHouseList(4, xjHouseIcon);
    }

    private void openNews(Context context, View view) {
        Intent intent = new Intent(context, CommonListActivity.class);
        // The news list screen is opened with tag 1.
        intent.putExtra("tag", 1);
        TransAnimUtils.transAnmi((Activity) context, intent, newsIcon);
    }

    private void openFindHouse(Context context, View view) {
        Intent intent = new Intent(context, FindHouseActivity.class);
        TransAnimUtils.transAnmi((Activity) context, intent, findHouseIcon);
    }

    private void openCalculator(Context context, View view) {
        Intent intent = new Intent(context, CalculatActivity.class);
        TransAnimUtils.transAnmi((Activity) context, intent, countIcon);
    }

    private void openLookHouse(Context context, View view) {
        Intent intent = new Intent(context, LookHouseActivity.class);
        TransAnimUtils.transAnmi((Activity) context, intent, lookHouseIcon);
    }

    /**
     * Relies on the context field. It is always set here, because bind assigns it before attaching
     * the listeners that call this method.
     */
    private void openHouseList(int type, View view) {
        Intent intent = new Intent(context, HouseActivity.class);
        intent.putExtra("housetype", type);
        TransAnimUtils.transAnmi((Activity) context, intent, view);
    }
}
