/*
 * Holder for a static tips row; it keeps only the item view and binds nothing.
 */
package com.evdara.bbzf.ui.home.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeTvTipsHolder extends RecyclerView.ViewHolder {

    public HomeTvTipsHolder(@NonNull View itemView) {
        super(itemView);
    }
}
