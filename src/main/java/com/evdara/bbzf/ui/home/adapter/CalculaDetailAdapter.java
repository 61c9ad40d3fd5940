/*
 * Lists a calculation breakdown, one item_calculat_detail row per CalculatDetailModel. Each row
 * has five text columns filled straight from the model's getters: month, month money, month self,
 * month rate and total rate. setDetails swaps the list and redraws, and until it is called the
 * adapter reports zero rows.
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
import com.evdara.bbzf.model.CalculatDetailModel;

import java.util.List;

public class CalculaDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CalculatDetailModel> details;
    private Context context;

    /**
     * The list is kept by reference, so later changes to it appear only after another setDetails
     * or notify call.
     */
    public void setDetails(List<CalculatDetailModel> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    public CalculaDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calculat_detail, viewGroup, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only builds DetailViewHolder, so this check holds for every bound
        // row. Each value goes to its column in order, tv1 through tv5.
        if (viewHolder instanceof DetailViewHolder) {
            ((DetailViewHolder) viewHolder).monthView.setText(details.get(i).getMonth());
            ((DetailViewHolder) viewHolder).moneyView.setText(details.get(i).getMonthMoney());
            ((DetailViewHolder) viewHolder).selfView.setText(details.get(i).getMonthSelf());
            ((DetailViewHolder) viewHolder).rateView.setText(details.get(i).getMonthRate());
            ((DetailViewHolder) viewHolder).totalRateView.setText(details.get(i).getTotalRate());
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, which keeps onBindViewHolder from reading details before
        // setDetails.
        return details == null ? 0 : details.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthView;
        private final TextView moneyView;
        private final TextView selfView;
        private final TextView rateView;
        private final TextView totalRateView;

        /**
         * Columns are found by ids tv1 to tv5, so the order of those views in the layout decides
         * where each value appears.
         */
        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.tv1);
            moneyView = itemView.findViewById(R.id.tv2);
            selfView = itemView.findViewById(R.id.tv3);
            rateView = itemView.findViewById(R.id.tv4);
            totalRateView = itemView.findViewById(R.id.tv5);

        }
    }
}
