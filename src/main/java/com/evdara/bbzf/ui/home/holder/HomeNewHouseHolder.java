/*
 * Fills one recommended new-house row from a list item: name, address, price, state label, picture
 * and up to three tags. The constructor looks up every view once, and bind picks the item at the
 * given position and writes it into those views, so a recycled row is overwritten field by field.
 */
package com.evdara.bbzf.ui.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.model.HomeRecommend;
import com.example.smith.mytools.view.SlantedTextView;

import java.util.List;

public class HomeNewHouseHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final TextView nameView;
    private final TextView descView;
    private final TextView priceView;
    private final SlantedTextView tipsView;
    private final TextView tagView1;
    private final TextView tagView2;
    private final TextView tagView3;

    public HomeNewHouseHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        nameView = itemView.findViewById(R.id.tv_name);
        descView = itemView.findViewById(R.id.tv_desc);
        priceView = itemView.findViewById(R.id.tv_price);
        tipsView = itemView.findViewById(R.id.left_tips);
        tagView1 = itemView.findViewById(R.id.tv_tag1);
        tagView2 = itemView.findViewById(R.id.tv_tag2);
        tagView3 = itemView.findViewById(R.id.tv_tag3);
    }

    public void bind(final Context context, List<HomeRecommend> recommendList, final int position){
        // A null list or an out-of-range position returns without touching the views, so the row
        // keeps whatever it showed before.
        if (recommendList != null && position < recommendList.size()) {
            HomeRecommend recommend = recommendList.get(position);
            nameView.setText(recommend.getName());
            descView.setText(recommend.getAddress());
            // A price of exactly "0" is shown as a pending label. Any other value gets the
            // per-square-metre suffix. getPrice must not be null, or equals throws.
            if (recommend.getPrice().equals("0")){
                priceView.setText("待定");
            }else {
                priceView.setText(recommend.getPrice()+"元/平");
            }
            tipsView.setText(recommend.getStateDesc());
            GlideHelper.load(context,recommend.getPic(),imageView);
            // At most three tags are shown, and any further ones are ignored. Views for absent
            // tags are cleared first, so a recycled row keeps none of the previous house's tags.
            tagView1.setText("");
            tagView2.setText("");
            tagView3.setText("");
            // The branches test the tag count from high to low. With two tags, the first two views
            // are set and the third stays blank from the clearing above. With none, all three stay
            // blank.
            if (recommend.getTagNames().size()>2){
                tagView1.setText(recommend.getTagNames().get(0));
                tagView2.setText(recommend.getTagNames().get(1));
                tagView3.setText(recommend.getTagNames().get(2));
            }else if (recommend.getTagNames().size()>1){
                tagView1.setText(recommend.getTagNames().get(0));
                tagView2.setText(recommend.getTagNames().get(1));
            }else if (recommend.getTagNames().size()>0){
                tagView1.setText(recommend.getTagNames().get(0));
            }

        }
    }
}
