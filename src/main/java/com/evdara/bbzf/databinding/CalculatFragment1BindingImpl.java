/*
 * Builds the calculator binding in one pass: mapBindings walks the inflated tree and files views
 * whose ids are in sViewsWithIds into a 21-slot array. The private constructor then casts each
 * slot into the base class fields, tags the root and marks the binding dirty. After that,
 * invalidateAll sets a bit and requests a rebind, hasPendingBindings reports the bit, and
 * executeBindings clears it without touching any view.
 */
package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evdara.bbzf.R;

/**
 * Binding for a layout with 20 id-mapped views and no variables, so executeBindings has nothing to
 * copy into views.
 */
public class CalculatFragment1BindingImpl extends CalculatFragment1Binding {

    /**
     * Null because no other binding layouts are included, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings ignores ids missing from this table. An id listed here but absent from the
     * layout leaves a null slot, and the null cast passes, so that field ends up null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1..20 hold the views and slot 0 the root, which is why mapBindings is asked for
        // 21.
        sViewsWithIds.put(R.id.tv_sydk, 1);
        sViewsWithIds.put(R.id.line_v, 2);
        sViewsWithIds.put(R.id.tv_money_tips, 3);
        sViewsWithIds.put(R.id.edt_sydk, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_dkqx_tips, 6);
        sViewsWithIds.put(R.id.line_v1, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tv_dkqx, 9);
        sViewsWithIds.put(R.id.tv_sdll_tips, 10);
        sViewsWithIds.put(R.id.line_v2, 11);
        sViewsWithIds.put(R.id.tv_sdll, 12);
        sViewsWithIds.put(R.id.tv_sdll_select, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.tv_hkfs_tips, 15);
        sViewsWithIds.put(R.id.line_v3, 16);
        sViewsWithIds.put(R.id.tv_debxf, 17);
        sViewsWithIds.put(R.id.tv_debjf, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.btn_sydkjs, 20);
    }

    /**
     * The root is slot 0 of the bindings array and is cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * DataBinderMapperImpl calls this for fragment_calculat1. The size 21 must exceed the highest
     * slot, 20, or that view would not fit the array.
     */
    public CalculatFragment1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass takes the views in its own argument order, not slot order. Each cast must
     * match the view's type in the layout. For example, slot 12 (tv_sdll) is cast to EditText
     * while the other tv_ ids are TextView. A mismatch throws ClassCastException at construction.
     */
    private CalculatFragment1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean nothing is observed, so the base class keeps no field listeners.
        super(bindingComponent, root, 0
                , (Button) bindings[20]
                , (EditText) bindings[4]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[14]
                , (View) bindings[19]
                , (View) bindings[2]
                , (View) bindings[7]
                , (View) bindings[11]
                , (View) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (EditText) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
        );
        // Slot 0 is always the root; this cast fails unless the layout's root is a
        // ConstraintLayout.
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * A single dirty bit is enough because the layout has no variables. hasPendingBindings stays
     * true until executeBindings clears it.
     */
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so setting the bit cannot be lost to a clear
        // running at the same time.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released. It only schedules the pass that later calls
        // executeBindings.
        requestRebind();
    }

    /**
     * Returns true right after construction because the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Called on the scheduled rebind pass. With no variables there is nothing to write to views,
     * so clearing the flag is its whole effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Take and reset the flags under the lock so an invalidateAll racing with this pass is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
