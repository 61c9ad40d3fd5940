/*
 * Shows the news list of a CommonListModel as item_news rows, each with a title and an optional
 * image, and reports taps by position to an ItemClickListener. Each bind stores the row's position
 * as the view tag. The adapter itself is the click listener for every row, so onClick reads that
 * tag back. The type field gates the row count, and only type 1 produces rows.
 */
package com.evdara.bbzf.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.model.CommonListModel;
import com.evdara.bbzf.ui.home.holder.NewsHolder;

public class CommonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private CommonListModel data;
    private Context context;
    //1 新闻
    private int type;

    public void setData(CommonListModel data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * getItemCount calls data.getNewsList() without a null check, so data must be non-null
     * whenever the list is attached.
     */
    public CommonListAdapter(CommonListModel data, Context context, int type) {
        this.data = data;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, viewGroup, false);
        view.setOnClickListener(this);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The tag is set before the holder check so that onClick always finds an Integer on any
        // bound row.
        viewHolder.itemView.setTag(i);
        if (viewHolder instanceof NewsHolder) {
            ((NewsHolder) viewHolder).titleView.
                    setText(data.getNewsList().get(i).getTitle());
            //图片 显示
            String image = data.getNewsList().get(i).getImage();
            // The image is hidden when it is empty, null, or the literal text "null". Setting
            // VISIBLE or GONE on each bind matters because recycled holders would otherwise keep
            // the previous row's visibility.
            if(!TextUtils.isEmpty(image)&&!image.equals("null")){
                ((NewsHolder) viewHolder).imageView.setVisibility(View.VISIBLE);
                GlideHelper.load(context,image,((NewsHolder) viewHolder).imageView);
            }else {
                ((NewsHolder) viewHolder).imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Any type other than 1 shows zero rows even when news is present.
        if (type == 1) {
            return data.getNewsList() != null ? data.getNewsList().size() : 0;
        }
        return 0;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, taps are ignored. The position comes from the tag written in
     * onBindViewHolder.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }
}
