/*
 * Renders CommonData entries as item_common rows. Each row shows the member's nickname, the
 * creation time, the message, the getCommon text, and the member picture loaded into a rounded
 * image through GlideHelper. setItems replaces the list and redraws every row.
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
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.model.CommonData;
import com.example.smith.mytools.roundedimageview.RoundedImageView;

import java.util.List;

public class CommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommonData> items;
    private Context context;


    /**
     * The list is stored by reference and every row is redrawn, since notifyDataSetChanged gives
     * no finer change information.
     */
    public void setItems(List<CommonData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public CommonAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common, viewGroup, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The message goes to tv_common_content and the getCommon text goes to tv_desc1, so the
        // two text fields are not interchangeable in the layout.
        if (viewHolder instanceof CommonViewHolder) {
            ((CommonViewHolder) viewHolder).name.setText(items.get(i).getMemberNickName());
            ((CommonViewHolder) viewHolder).time.setText(items.get(i).getCreateTime());
            ((CommonViewHolder) viewHolder).content.setText(items.get(i).getMessage());
            ((CommonViewHolder) viewHolder).desc.setText(items.get(i).getCommon());
            GlideHelper.load(context, items.get(i).getMemberPic(), ((CommonViewHolder) viewHolder).avatar);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind happens before setItems.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated. The avatar is a
     * RoundedImageView, so the layout's iv_head must be that type.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView avatar;
        private final TextView name;
        private final TextView desc;
        private final TextView content;
        private final TextView time;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
            desc = itemView.findViewById(R.id.tv_desc1);
            content = itemView.findViewById(R.id.tv_common_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
