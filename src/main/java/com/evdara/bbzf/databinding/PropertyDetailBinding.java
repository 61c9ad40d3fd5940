/*
 * Binds a scrollable layout of 38 child views (12 plain Views and 26 TextViews) found by ID, plus
 * the NestedScrollView root. mapBindings fills a 39-slot array, and the private constructor casts
 * the slots and forwards them to LayoutBindingBase in its parameter order, keeping the root
 * privately. No variables are bound, so the only state is a dirty flag that invalidateAll() sets,
 * hasPendingBindings() reads and executeBindings() clears, each under the instance lock.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evdara.bbzf.R;

public class PropertyDetailBinding extends LayoutBindingBase{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers run from 1 to 38 without gaps, and slot 0 stays free for the root. A new ID
        // added here needs the next free number and a larger array size in the constructor below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_lpxz_tips, 1);
        viewsWithIds.put(R.id.line, 2);
        viewsWithIds.put(R.id.tv_zxqk_tips, 3);
        viewsWithIds.put(R.id.line1, 4);
        viewsWithIds.put(R.id.tv_slc_tips, 5);
        viewsWithIds.put(R.id.line2, 6);
        viewsWithIds.put(R.id.tv_zdmj_tips, 7);
        viewsWithIds.put(R.id.line3, 8);
        viewsWithIds.put(R.id.tv_jzmj_tips, 9);
        viewsWithIds.put(R.id.line4, 10);
        viewsWithIds.put(R.id.tv_lhl_tips, 11);
        viewsWithIds.put(R.id.line5, 12);
        viewsWithIds.put(R.id.tv_rjl_tips, 13);
        viewsWithIds.put(R.id.line6, 14);
        viewsWithIds.put(R.id.tv_cws_tips, 15);
        viewsWithIds.put(R.id.line7, 16);
        viewsWithIds.put(R.id.tv_ds_tips, 17);
        viewsWithIds.put(R.id.line9, 18);
        viewsWithIds.put(R.id.tv_wygs_tips, 19);
        viewsWithIds.put(R.id.line10, 20);
        viewsWithIds.put(R.id.tv_wyf_tips, 21);
        viewsWithIds.put(R.id.line11, 22);
        viewsWithIds.put(R.id.tv_jtlx_tips, 23);
        viewsWithIds.put(R.id.tv_jtlx, 24);
        viewsWithIds.put(R.id.line12, 25);
        viewsWithIds.put(R.id.tv_shpt_tips, 26);
        viewsWithIds.put(R.id.tv_shpt, 27);
        viewsWithIds.put(R.id.tv_lpxz, 28);
        viewsWithIds.put(R.id.tv_zxqk, 29);
        viewsWithIds.put(R.id.tv_slc, 30);
        viewsWithIds.put(R.id.tv_zdmj, 31);
        viewsWithIds.put(R.id.tv_jzmj, 32);
        viewsWithIds.put(R.id.tv_lhl, 33);
        viewsWithIds.put(R.id.tv_rjl, 34);
        viewsWithIds.put(R.id.tv_cws, 35);
        viewsWithIds.put(R.id.tv_ds, 36);
        viewsWithIds.put(R.id.tv_wygs, 37);
        viewsWithIds.put(R.id.tv_wyf, 38);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;

    public PropertyDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the 38 ID slots plus slot 0, so it must stay one more than the largest index put
        // in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewsWithIds));
    }
    private PropertyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The first twelve arguments are the View slots (2, 4, 20, 22,
        // 25, 6 and so on) and the other twenty-six are TextView slots in superclass order, not
        // slot order, e.g. slot 35 (R.id.tv_cws) comes before slot 15 (R.id.tv_cws_tips).
        // Reordering them without matching the superclass parameters still compiles but binds the
        // wrong views to its fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // This runs after the cast and before setRootTag(root) and invalidateAll(), the same order
        // every binding here keeps.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits-set flag with 1, which keeps the binding pending until the
        // first executeBindings().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Any nonzero value makes hasPendingBindings() report
            // pending work until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        // requestRebind() schedules a later pass that calls executeBindings(). The flag is set
        // first, so hasPendingBindings() is already true while that pass waits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() and executeBindings() write under.
        synchronized(this) {
            // Any nonzero value counts and no single bit is tested: both 1 after invalidateAll()
            // and the initial -1 return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen in one locked block. A concurrent invalidateAll() therefore lands either
        // before the reset and is cleared, or after it and stays visible to hasPendingBindings().
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // no bound variables: only the dirty flag is cleared
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
