/*
 * Lists sales updates in a RecyclerView, one row per HouseDynamicsBean with its update time and
 * message; setDynamics replaces the whole list and redraws every row.
 */
package com.evdara.bbzf.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.model.HouseDynamicsBean;

import java.util.List;

public class SalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<HouseDynamicsBean> dynamics;

    /**
     * No per-item work is done here, so null is accepted and shows an empty list.
     */
    public void setDynamics(List<HouseDynamicsBean> dynamics) {
        this.dynamics = dynamics;
        notifyDataSetChanged();
    }

    public SalesAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sales, viewGroup, false);
        return new SalesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only SalesViewHolder is created here, so the cast always applies.
        if(viewHolder instanceof SalesViewHolder){
            SalesViewHolder holder = ((SalesViewHolder) viewHolder);
            holder.time.setText(dynamics.get(position).getUpdateTime());
            holder.message.setText(dynamics.get(position).getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Null, before the first setDynamics call, counts as zero rows.
        return dynamics == null ? 0 : dynamics.size();
    }

    class SalesViewHolder extends RecyclerView.ViewHolder{

        private final TextView time;
        private final TextView message;

        public SalesViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            message = itemView.findViewById(R.id.tv_desc);
        }
    }
}
