/*
 * Shows a picture-only RecyclerView of SandsBean items, each row loading the item's first image.
 * setSands fills images in step with the list so positions line up. Tapping a row opens an XPopup
 * full-screen viewer over all those images, starting at the tapped index.
 */
package com.evdara.bbzf.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.glide.GlideViewerImageLoader;
import com.evdara.bbzf.model.SandsBean;
import com.example.smith.mytools.popwindows.xpop.XPopup;
import com.example.smith.mytools.popwindows.xpop.core.ImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;

public class SandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<SandsBean> sands;
    /**
     * Entry i is item i's first image or ""; the viewer receives this same list.
     */
    private ArrayList<Object> images = new ArrayList<>();

    public SandsAdapter(Context context) {
        this.context = context;
    }

    /**
     * images is refilled with the first images in list order, so an adapter position matches the
     * viewer index. Sands must be non-null; an item without images gets "", which shows no picture.
     */
    public void setSands(List<SandsBean> sands) {
        this.sands = sands;
        images.clear();
        int size = sands.size();
        for(int i=0;i<size;i++){
            images.add(sands.get(i).getImages().isEmpty() ? "" : sands.get(i).getImages().get(0));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sands,viewGroup,false);
        return new SandsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof SandsViewHolder){
            SandsViewHolder holder = (SandsViewHolder) viewHolder;
            // The item's first image, as setSands put it in images.
            GlideHelper.loadNoAnimation(context, (String)images.get(position),holder.image);
            // The captured position stays valid because setSands rebinds every row through
            // notifyDataSetChanged.
            holder.image.setOnClickListener(view -> openImageViewer(holder, position, view));
        }
    }

    private void openImageViewer(SandsViewHolder viewHolder, int position, View view) {
        // The viewer starts at position in images, with the tapped ImageView as source view and
        // GlideViewerImageLoader loading each page.
        XPopup.get(context)
                .asImageViewer(viewHolder.image, position, images, (popupView, position1) -> syncSourceView(viewHolder,popupView,position1), new GlideViewerImageLoader())
                .show();
    }

    /**
     * The popup is always tied back to the tapped holder's ImageView, whatever index it reports.
     */
    private static void syncSourceView(SandsViewHolder holder, ImageViewerPopupView popupView, int position) {
        popupView.updateSrcView(holder.image);
    }


    @Override
    public int getItemCount() {
        // Null and empty both give zero rows; otherwise the count is the list size.
        if(sands != null && sands.size() >0) {
            return sands.size();
        }
        return 0;
    }

    class SandsViewHolder extends RecyclerView.ViewHolder{

        private final ImageView image;

        public SandsViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_sand);
        }
    }
}
