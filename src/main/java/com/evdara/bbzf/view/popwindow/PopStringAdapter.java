/*
 * Turns a list of strings into one-line text rows inflated from item_commom_pop. Tapping a row
 * passes its position and text to the OnItemSelectedListener given at construction.
 * CommonPopWindow uses it this way, acting as that listener.
 */
package com.evdara.bbzf.view.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdara.bbzf.R;

import java.util.List;

class PopStringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String>     items;

    private Context          context;

    private OnItemSelectedListener listener;

    public PopStringAdapter(List<String> items, Context context, OnItemSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commom_pop, parent, false);
        return new PopItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopItemHolder) {
            PopItemHolder itemHolder = (PopItemHolder) holder;
            itemHolder.label.setText(items.get(position));
            // The listener is replaced on every bind, so the position it captures always matches
            // the row's current item.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so the constructor must be
                    // given a non-null one.
                    listener.onItemSelected(position, items.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the null-checked counts in the other adapters, this expects items to be non-null.
        return items.size();
    }

    class PopItemHolder extends RecyclerView.ViewHolder {

        private final TextView label;

        public PopItemHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String desc);
    }
}
