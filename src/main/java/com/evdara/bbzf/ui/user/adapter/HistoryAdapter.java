/*
 * Binds a list of HomeRecommend items into rows inflated from item_other_house. Each row shows the
 * item's name, a slanted label picked from the item's type, up to three tag texts and a picture
 * loaded through GlideHelper. Data arrives through setRecommends, which redraws every row, and a
 * null list counts as zero rows. Every row's root view uses this adapter as its click listener,
 * and the position stored as the view's tag during binding is what onClick reports to the
 * registered OnItemClickListener.
 */
package com.evdara.bbzf.ui.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.model.HomeRecommend;
import com.example.smith.mytools.view.SlantedTextView;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;

    private List<HomeRecommend>  recommends;

    private int                                type;

    /**
     * Only the list reference is kept, and every row is redrawn; passing null empties the list,
     * since getItemCount then returns 0.
     */
    public void setRecommends(List<HomeRecommend> recommends) {
        this.recommends = recommends;
        notifyDataSetChanged();
    }

    public HistoryAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_other_house, parent, false);
        // One adapter instance handles clicks for all rows, so the row is told apart only by the
        // tag that onBindViewHolder sets.
        view.setOnClickListener(this);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so the tag is reset on every bind; onClick casts it back to Integer
        // and reports this bind-time position.
        holder.itemView.setTag(position);
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            HomeRecommend recommend = recommends.get(position);
            viewHolder.name.setText(recommend.getName());
            // Type 1 and type 2 each get their own label, and every other value, including 0 or a
            // negative number, falls through to the third label.
            if (recommend.getType() == 1) {
                viewHolder.tips.setText("新房");
            } else if (recommend.getType() == 2) {
                viewHolder.tips.setText("二手房");
            } else {
                viewHolder.tips.setText("出租房");
            }

            // At most three tags are shown and extra entries are ignored. The tag views are cleared
            // first, so a recycled row shows no tags of the item it showed before.
            viewHolder.tag1.setText("");
            viewHolder.tag2.setText("");
            viewHolder.tag3.setText("");
            if (recommend.getTagNames() != null) {
                // For example, five tags fill tag1 to tag3 from entries 0 to 2, and two tags fill
                // tag1 and tag2 while tag3 keeps the empty text set above.
                if (recommend.getTagNames().size() > 2) {
                    viewHolder.tag1.setText(recommend.getTagNames().get(0));
                    viewHolder.tag2.setText(recommend.getTagNames().get(1));
                    viewHolder.tag3.setText(recommend.getTagNames().get(2));
                } else if (recommend.getTagNames().size() > 1){
                    viewHolder.tag1.setText(recommend.getTagNames().get(0));
                    viewHolder.tag2.setText(recommend.getTagNames().get(1));
                } else if (recommend.getTagNames().size() > 0) {
                    viewHolder.tag1.setText(recommend.getTagNames().get(0));
                }
            }
            GlideHelper.load(context, recommend.getPic(), viewHolder.pic);

        }

    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached before setRecommends is called, with
        // onBindViewHolder never reached for a null list.
        return recommends == null? 0 : recommends.size();
    }

    /**
     * Caches each row's child views once, so binding needs no repeated findViewById calls.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        private final ImageView     pic;

        private final SlantedTextView tips;

        private final TextView      name;

        private final TextView      tag1;

        private final TextView      tag2;

        private final TextView      tag3;

        private final TextView      desc;

        private final TextView      price;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.tv_name);
            tag1 = itemView.findViewById(R.id.tv_tag1);
            tag2 = itemView.findViewById(R.id.tv_tag2);
            tag3 = itemView.findViewById(R.id.tv_tag3);
            desc = itemView.findViewById(R.id.tv_desc);
            price = itemView.findViewById(R.id.tv_price);
            tips = itemView.findViewById(R.id.left_tips);
        }
    }


    /**
     * Stays null until setOnItemClickListener is called, and while it is null, row clicks do
     * nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is always an Integer here, because onBindViewHolder sets it before the row
            // can be shown and clicked.
            listener.onItemClick((Integer) v.getTag());
        }
    }
}
