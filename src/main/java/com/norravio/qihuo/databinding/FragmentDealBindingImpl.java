/*
 * Holds the views of a layout that has sixteen id-mapped children plus a root, and tracks whether
 * a rebind is pending. The public constructor has mapBindings walk the view tree once, placing
 * each view whose id is in sViewsWithIds into its slot and the root in slot 0. The private
 * constructor hands those views to the superclass, then tags the root and marks the binding dirty.
 * The only shared state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without writing to any view.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

public class FragmentDealBindingImpl extends FragmentDealBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indexes start at 1 because slot 0
     * holds the root, so R.id.excelLl lands in bindings[1] and is cast to LinearLayout below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.excelLl, 1);
        sViewsWithIds.put(R.id.lin_header_content, 2);
        sViewsWithIds.put(R.id.header_horizontal, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.tv4, 8);
        sViewsWithIds.put(R.id.tv5, 9);
        sViewsWithIds.put(R.id.tv6, 10);
        sViewsWithIds.put(R.id.tv7, 11);
        sViewsWithIds.put(R.id.scroll_content, 12);
        sViewsWithIds.put(R.id.lv_left, 13);
        sViewsWithIds.put(R.id.lin_data_content, 14);
        sViewsWithIds.put(R.id.data_horizontal, 15);
        sViewsWithIds.put(R.id.lv_data_recycler, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 covers slot 0 plus the sixteen entries above, so adding an id to
        // sViewsWithIds means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: bindings[15] comes
        // first. Each cast must match the class of the view found for that id.
        super(bindingComponent, root, 0
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, so that setRootTag can then attach
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first rebind so that executeBindings runs once and clears the all-ones
        // starting flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
