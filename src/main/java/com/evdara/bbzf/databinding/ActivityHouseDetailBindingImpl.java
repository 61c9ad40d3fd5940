/*
 * Builds the house detail binding by walking the inflated view tree once and collecting the views
 * whose ids appear in a static id-to-slot table. mapBindings fills an array indexed by slot. The
 * private constructor casts each slot to its field type, passes the views to the abstract base in
 * its parameter order, then tags the root and schedules a rebind. invalidateAll marks work as
 * pending, hasPendingBindings reports it, and executeBindings clears it on the rebind pass.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the house detail layout: 48 views looked up by id plus the root. It declares no binding
 * variables, so executeBindings has nothing to write to the views.
 */
public class ActivityHouseDetailBindingImpl extends ActivityHouseDetailBinding {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so view
     * slots start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // mapBindings skips any id not listed in this table. An id listed here but absent from the
        // layout leaves its slot null, and casting null never throws, so that field is stored as
        // null. tv_title at slot 1 ends up as both titleText and titleBar.
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_title, 1);
        sViewsWithIds.put(com.evdara.bbzf.R.id.iv_back, 2);
        // Every slot must be unique and below the count given to mapBindings. The highest slot
        // here is 48.
        sViewsWithIds.put(com.evdara.bbzf.R.id.content, 3);
        sViewsWithIds.put(com.evdara.bbzf.R.id.banner, 4);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_big_title, 5);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_state, 6);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line, 7);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line_v, 8);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line_v1, 9);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line1, 10);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_price_tips, 11);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_house_type_tips, 12);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_areas_tips, 13);
        // Price ids land in crossed-looking fields: tv_price (slot 14) becomes totalPriceText,
        // while tv_price1 (slot 21) becomes priceText.
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_price, 14);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_house_type, 15);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_areas, 16);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_tag1, 17);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_tag2, 18);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_tag3, 19);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_price_tips1, 20);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_price1, 21);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_time_tips, 22);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_time, 23);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_foole_tips, 24);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_foole, 25);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_type_tips, 26);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_type, 27);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_adress_tips, 28);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_adress, 29);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_content_tips, 30);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_content, 31);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_direct_tips, 32);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_direct, 33);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_auther_tips, 34);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_auther, 35);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line2, 36);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_detail_tips, 37);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_detail_tag1, 38);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_detail_desc1, 39);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line3, 40);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_detail_tag2, 41);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_detail_desc2, 42);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line4, 43);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_detail_tag3, 44);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_detail_desc3, 45);
        sViewsWithIds.put(com.evdara.bbzf.R.id.line5, 46);
        sViewsWithIds.put(com.evdara.bbzf.R.id.tv_contact_tips, 47);
        // Cast to RecyclerView in the constructor, so this layout view must be a RecyclerView or a
        // subclass.
        sViewsWithIds.put(com.evdara.bbzf.R.id.list_view, 48);
    }

    /**
     * Holds the same object as root, typed as ConstraintLayout, so a change to the layout's root
     * class fails at construction.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootView;
    /**
     * Starts with all bits set, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * DataBinderMapperImpl calls this for activity_house_detail. mapBindings finishes before the
     * private constructor starts, so all view lookups happen once, up front.
     */
    public ActivityHouseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the array size: the root at slot 0 plus slots 1 to 48. A new view needs this
        // raised past its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes,
                sViewsWithIds));
    }

    /**
     * Receives the slot array from mapBindings. Only the cast views are kept, and the array itself
     * is not stored.
     */
    private ActivityHouseDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 0 means no observed local fields. Arguments follow the base class parameter order,
        // not slot order, so slot 4 comes first and slot 1 is third from last. Each cast must fit
        // the view found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[4]
                , (android.support.v4.widget.NestedScrollView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[36]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[43]
                , (android.view.View) bindings[46]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.support.v7.widget.RecyclerView) bindings[48]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
        );
        // Slot 0 is always the root, and the layout root must be a ConstraintLayout for this cast.
        this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind. The constructor calls it, and so can any
     * caller that wants a full refresh.
     */
    @Override
    public void invalidateAll() {
        // Locks on this so the flag write cannot interleave with the read-and-clear in
        // executeBindings.
        synchronized (this) {
            // Only bit 0 is used, because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind only schedules the pass, and the next
        // executeBindings clears the bit set above.
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as the writers, so any thread sees the latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Runs on the pass scheduled by requestRebind. With no variables, clearing the pending state
     * is its only effect, and the views keep whatever the layout and other code gave them.
     */
    @Override
    protected void executeBindings() {
        // The 0 is only an initial value; it is overwritten under the lock before any use.
        long dirtyFlags = 0;
        // Reads and clears under the same lock that invalidateAll uses. An invalidate racing with
        // this one sets the flag again after the clear, so it is not lost. The copied value goes
        // unused because no expressions exist.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
