/*
 * Fills one house row for listings other than new houses: name, description, price, state label,
 * up to three tags and picture. The constructor looks up the views once, and bind writes the item
 * at the given position into them. The price format depends on the tags argument: 2 shows total
 * price followed by its unit, and any other value shows the plain price text.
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

public class OtherHouseHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final TextView nameView;
    private final TextView tagView1;
    private final TextView tagView2;
    private final TextView tagView3;
    private final TextView descView;
    private final TextView priceView;
    private final SlantedTextView tipsView;

    public OtherHouseHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        nameView = itemView.findViewById(R.id.tv_name);
        tagView1 = itemView.findViewById(R.id.tv_tag1);
        tagView2 = itemView.findViewById(R.id.tv_tag2);
        tagView3 = itemView.findViewById(R.id.tv_tag3);
        descView = itemView.findViewById(R.id.tv_desc);
        priceView = itemView.findViewById(R.id.tv_price);
        tipsView = itemView.findViewById(R.id.left_tips);
    }

    public void bind(final Context context, List<HomeRecommend> recommendList, final int position, int tags) {
        // Only a null list is checked. The position must be in range, or get throws.
        if (recommendList != null) {
            HomeRecommend recommend = recommendList.get(position);
            nameView.setText(recommend.getName());
            descView.setText(recommend.getOtherDesc());
            if (tags==2){
                // Total price and unit are joined with no separator, so "120" and a unit string
                // become "120" followed directly by that unit.
                priceView.setText(recommend.getTotalPrice() + recommend.getTotalPriceUnit());
            }else {
                // Shown exactly as received, with no suffix and no special case for "0", unlike
                // the new-house row.
                priceView.setText(recommend.getPrice());
            }

            tipsView.setText(recommend.getStateDesc());
            // At most three tags are shown; views for absent tags are cleared first, so a
            // recycled row keeps none of the previous house's tags.
            tagView1.setText("");
            tagView2.setText("");
            tagView3.setText("");
            // With three or more tags, only the first three are shown. With one tag, views two and
            // three stay blank from the clearing above.
            if (recommend.getTagNames().size() > 2) {
                tagView1.setText(recommend.getTagNames().get(0));
                tagView2.setText(recommend.getTagNames().get(1));
                tagView3.setText(recommend.getTagNames().get(2));
            } else if (recommend.getTagNames().size() > 1) {
                tagView1.setText(recommend.getTagNames().get(0));
                tagView2.setText(recommend.getTagNames().get(1));
            } else if (recommend.getTagNames().size() > 0) {
                tagView1.setText(recommend.getTagNames().get(0));
            }
            // The picture is loaded after all the text fields are set.
            GlideHelper.load(context, recommend.getPic(), imageView);

        }
    }
}
