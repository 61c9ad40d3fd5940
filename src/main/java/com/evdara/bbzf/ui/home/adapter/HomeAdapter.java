/*
 * Builds the home feed from HomeModel sections, each carrying its own view type, and expands the
 * second-to-last section's recommend list into one row per house. Rows below homes.size()-2 map to
 * sections one to one. Rows from homes.size()-2 up to the next-to-last row are recommend entries
 * from homes.get(size-2), and the last row is the last section. getItemCount, getItemViewType,
 * onBindViewHolder and openRecommendDetail share this index mapping and must change together. Tips
 * and load-more rows open HouseActivity, and recommend rows open NewHouseDetailsActivity with the
 * house id.
 */
package com.evdara.bbzf.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.config.AdapterDataTypeValues;
import com.evdara.bbzf.model.HomeModel;
import com.evdara.bbzf.ui.home.activity.HouseActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.home.holder.HomeHoriizontalHolder;
import com.evdara.bbzf.ui.home.holder.HomeLoadMoreHolder;
import com.evdara.bbzf.ui.home.holder.HomeNewHouseHolder;
import com.evdara.bbzf.ui.home.holder.HomeNewsHolder;
import com.evdara.bbzf.ui.home.holder.HomeTipsHolder;
import com.evdara.bbzf.ui.home.holder.HomeTopBannerHolder;
import com.evdara.bbzf.ui.home.holder.HomeTvTipsHolder;
import com.example.smith.mytools.anim.TransAnimUtils;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeModel> homes;
    private Context context;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setHomes(List<HomeModel> homes) {
        this.homes = homes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both horizontal section types share one layout and holder class, and bind tells them
        // apart by the section type. An unmatched type returns null, so every type used in homes
        // needs a branch here.
        if (i == AdapterDataTypeValues.TYPE_HOME_TOP.TYPE) {
            return new HomeTopBannerHolder(LayoutInflater.from(context).inflate(R.layout.item_top_banner, viewGroup, false));
        } else if (i == AdapterDataTypeValues.TYPE_HOME_HINT.TYPE) {
            return new HomeTipsHolder(LayoutInflater.from(context).inflate(R.layout.item_hint, viewGroup, false));
        } else if (i == AdapterDataTypeValues.TYPE_HOME_NEWS.TYPE) {
            return new HomeNewsHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_view, viewGroup, false));
        } else if (i == AdapterDataTypeValues.TYPE_HOME_HOZI_NEWHOUSE.TYPE) {
            return new HomeHoriizontalHolder(LayoutInflater.from(context).inflate(R.layout.item_home_horizontal_recyler, viewGroup, false));
        } else if (i == AdapterDataTypeValues.TYPE_HOME_HOZI_OLDHOUSE.TYPE) {
            return new HomeHoriizontalHolder(LayoutInflater.from(context).inflate(R.layout.item_home_horizontal_recyler, viewGroup, false));
        } else if (i == AdapterDataTypeValues.TYPE_HOME_RECOMMONT_TIPS.TYPE) {
            return new HomeTvTipsHolder(LayoutInflater.from(context).inflate(R.layout.item_home_new_house_tiips, viewGroup, false));
        } else if (i == AdapterDataTypeValues.TYPE_HOME_RECOMMONT.TYPE) {
            return new HomeNewHouseHolder(LayoutInflater.from(context).inflate(R.layout.item_home_new_house, viewGroup, false));
        } else if (i == AdapterDataTypeValues.TYPE_HOME_MORE.TYPE) {
            return new HomeLoadMoreHolder(LayoutInflater.from(context).inflate(R.layout.item_home_loadmore, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binding dispatches on holder class rather than on the view type, so the two horizontal
        // types take the same branch.
        if (viewHolder instanceof HomeTopBannerHolder) {
            ((HomeTopBannerHolder) viewHolder).bind(context, homes.get(i).getBannerList());
        } else if (viewHolder instanceof HomeTipsHolder) {
            ((HomeTipsHolder) viewHolder).bind(context);
        } else if (viewHolder instanceof HomeNewsHolder) {
            ((HomeNewsHolder) viewHolder).bind(context, homes.get(i).getHomeNews());
        } else if (viewHolder instanceof HomeHoriizontalHolder) {
            ((HomeHoriizontalHolder) viewHolder).bind(context, homes.get(i).getTypeValues().TYPE, homes.get(i));
        } else if (viewHolder instanceof HomeTvTipsHolder) {
            ((HomeTvTipsHolder) viewHolder).itemView.setOnClickListener(view -> {
                onTipsClick(view);
            });
        } else if (viewHolder instanceof HomeNewHouseHolder) {
            // For recommend rows i is at least size-2, and itemIndex counts from there. With 6
            // sections, row 5 gives itemIndex 5-4 = 1, the second recommend entry.
            if (i >= homes.size() - 2) {
                int itemIndex = i - (homes.size() - 2);
                ((HomeNewHouseHolder) viewHolder).bind(context, homes.get(homes.size() - 2).getRecommendList(), itemIndex);
            }

            // The click listener is set even when the guard above fails, and openRecommendDetail
            // works the index out again itself.
            viewHolder.itemView.setOnClickListener(view -> {
                openRecommendDetail(i, view);
            });
        } else if (viewHolder instanceof HomeLoadMoreHolder) {
            viewHolder.itemView.setOnClickListener(view -> {
                onMoreClick(view);
            });
        }
    }

    private void onTipsClick(View view) {
        openHouseList(view);
    }

    /**
     * This uses the same index rule as bind. A position below size-2 falls back to entry 0.
     */
    private void openRecommendDetail(int position, View view) {
        int itemIndex = 0;
        if (position >= homes.size() - 2) {
            itemIndex = position - (homes.size() - 2);
        }

        Intent intent = new Intent(context, NewHouseDetailsActivity.class);
        // The id is read from the recommend entry at homes.size()-2.
        intent.putExtra("id", homes.get(homes.size() - 2).getRecommendList().get(itemIndex).getId());
        // The context is cast to Activity, so this adapter must be built with an Activity context.
        TransAnimUtils.transAnmi((Activity) context, intent, view);
    }

    private void onMoreClick(View view) {
        openHouseList(view);
    }

    private void openHouseList(View view) {
        Intent intent = new Intent(context, HouseActivity.class);
        // Both the tips row and the load-more row pass housetype 1.
        intent.putExtra("housetype", 1);
        TransAnimUtils.transAnmi((Activity) context, intent, view);
    }

    @Override
    public int getItemCount() {
        if (homes != null) {
            // A non-null list must hold at least two sections. When section size-2 is the
            // recommend type, the count is size-1 plus its entries. For example, 6 sections and 3
            // entries give 8 rows: rows 0-3 are sections, rows 4-6 are entries 0-2, and row 7 is
            // the last section. The total is capped at 16, so 6 sections with 20 entries show
            // entries 0-10 in rows 4-14 and the last section in row 15.
            if (homes.get(homes.size() - 2).getTypeValues() == AdapterDataTypeValues.TYPE_HOME_RECOMMONT) {
                if (homes.size() - 1 + homes.get(homes.size() - 2).getRecommendList().size() > 16) {
                    return 16;
                }
                return homes.size() - 1 + homes.get(homes.size() - 2).getRecommendList().size();
            } else {
                return homes.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (homes != null) {
            // The last row is checked first, so it always takes the last section's type even when
            // the cap cuts off recommend entries.
            if (position == getItemCount() - 1) {
                return homes.get(homes.size() - 1).getTypeValues().TYPE;
            } else if (position < homes.size() - 1) {
                return homes.get(position).getTypeValues().TYPE;
            } else {
                // Rows between size-1 and the last row are the extra recommend entries, and they
                // reuse the type of section size-2.
                return homes.get(homes.size() - 2).getTypeValues().TYPE;
            }
        }
        return 0;
    }
}
