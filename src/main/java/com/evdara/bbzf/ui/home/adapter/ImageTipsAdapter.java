/*
 * Shows image groups as item_image_tips rows. names gives the row order, and each name keys a list
 * of images in the images map. A row shows the name with its image count and uses the first image
 * as its thumbnail. Tapping the thumbnail opens an XPopup image viewer over that group's whole
 * list, starting at index 0, with images loaded through GlideViewerImageLoader.
 */
package com.evdara.bbzf.ui.home.adapter;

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
import com.evdara.bbzf.glide.GlideViewerImageLoader;
import com.example.smith.mytools.popwindows.xpop.XPopup;
import com.example.smith.mytools.popwindows.xpop.core.ImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> names;
    private Map<String, ArrayList<Object>> images;
    private Context context;

    /**
     * Both collections are replaced together. Every name must be a key in images with a non-empty
     * list, because binding reads that list's size and element 0.
     */
    public void setData(List<String> names, Map<String, ArrayList<Object>> images) {
        this.names = names;
        this.images = images;
        notifyDataSetChanged();
    }

    public ImageTipsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_tips, viewGroup, false);
        return new ImageTipsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ImageTipsViewHolder) {
            // A name "A" whose list holds 3 images shows "A(3)". The toString of element 0 is used
            // as the thumbnail source.
            ArrayList arrayList = images.get(names.get(i));
            ((ImageTipsViewHolder) viewHolder).titleView.setText(names.get(i) + "(" + arrayList.size() + ")");
            GlideHelper.loadNoAnimation(context, arrayList.get(0).toString(), ((ImageTipsViewHolder) viewHolder).imageView);

            ((ImageTipsViewHolder) viewHolder).imageView.setOnClickListener(view -> {
                showImageViewer((ImageTipsViewHolder) viewHolder, arrayList, view);
            });

        }
    }

    /**
     * The row's ImageView is passed as the viewer's source view, and the viewer opens on index 0
     * of the group.
     */
    private void showImageViewer(ImageTipsViewHolder viewHolder, ArrayList arrayList, View view) {
        XPopup.get(context)
                .asImageViewer(viewHolder.imageView, 0,
                        arrayList,
                        (popupView, position) -> {
                            updateViewerSource(viewHolder, popupView, position);
                        }
                        , new GlideViewerImageLoader())

                .show();
    }

    /**
     * Whatever page the viewer moves to, the source view is set back to this row's single
     * thumbnail, since the row shows no other image.
     */
    private static void updateViewerSource(ImageTipsViewHolder viewHolder, ImageViewerPopupView popupView, int position) {
        popupView.updateSrcView(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The row count follows names, not the map, so map keys missing from names are never
        // shown.
        return names == null ? 0 : names.size();
    }

    class ImageTipsViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView imageView;

        public ImageTipsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_tips);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
