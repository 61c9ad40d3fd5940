/*
 * Feeds a RecyclerView of house-type cards, each showing a frame's first picture, description,
 * title and area in 平米. setFrames stores the frames and builds the parallel images list, which
 * both onBindViewHolder and the full-screen viewer index by adapter position. Tapping a picture
 * opens an XPopup image viewer over every frame's first image, starting at the tapped one, with
 * GlideViewerImageLoader drawing the pages.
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
import com.evdara.bbzf.model.FramesBean;
import com.example.smith.mytools.popwindows.xpop.XPopup;
import com.example.smith.mytools.popwindows.xpop.core.ImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;

public class NewHouseTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FramesBean> frames;
    /**
     * Parallel to frames: entry i is frame i's first image, typed Object because the viewer takes
     * this same list of Objects.
     */
    private ArrayList<Object> images = new ArrayList<>();
    public NewHouseTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * images is refilled with each frame's first image in list order, so an adapter position is
     * also the index into images. Frames must be non-null; a frame without images gets "", which
     * shows no picture.
     */
    public void setFrames(List<FramesBean> frames) {
        this.frames = frames;
        images.clear();
        int size = frames.size();
        for(int i=0;i<size;i++){
            images.add(frames.get(i).getImages().isEmpty() ? "" : frames.get(i).getImages().get(0));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_type, viewGroup, false);
        return new HouseTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only HouseTypeViewHolder is ever created here, so this check always passes for holders
        // from this adapter.
        if(viewHolder instanceof HouseTypeViewHolder){
            HouseTypeViewHolder holder = (HouseTypeViewHolder) viewHolder;
            // The frame's first image, as setFrames put it in images.
            GlideHelper.loadNoAnimation(context, (String)images.get(position), holder.image);
            holder.description.setText(frames.get(position).getDesc());
            holder.title.setText(frames.get(position).getTitle());
            // The area is concatenated with the unit, so an area of 89 shows as "89平米".
            holder.area.setText(frames.get(position).getArea()+"平米");
            // position is fixed when the row binds; setFrames calls notifyDataSetChanged, which
            // rebinds the rows so the captured index keeps matching images.
            holder.image.setOnClickListener(view -> openImageViewer(holder,position,view));
        }
    }


    private void openImageViewer(HouseTypeViewHolder viewHolder, int position,View view) {
        // The viewer starts at index position in images, with the tapped ImageView passed as its
        // source view.
        XPopup.get(context)
                .asImageViewer(viewHolder.image, position, images, (popupView, position1) -> syncSourceView(viewHolder,popupView,position1), new GlideViewerImageLoader())
                .show();
    }

    /**
     * Whatever index the popup reports, it is pointed back at the holder's ImageView that was
     * tapped.
     */
    private static void syncSourceView(HouseTypeViewHolder viewHolder,ImageViewerPopupView popupView, int position) {
        popupView.updateSrcView(viewHolder.image);
    }

    @Override
    public int getItemCount() {
        // Before setFrames runs, frames is null and counts as an empty list.
        return frames == null? 0 :frames.size();
    }

    class HouseTypeViewHolder extends RecyclerView.ViewHolder{

        private final ImageView image;
        private final TextView description;
        private final TextView title;
        private final TextView area;

        public HouseTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            image =  itemView.findViewById(R.id.image);
            description =  itemView.findViewById(R.id.tv_tag);
            title =  itemView.findViewById(R.id.tv_desc);
            area =  itemView.findViewById(R.id.tv_area);
        }
    }
}
