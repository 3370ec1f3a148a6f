/*
 * Concrete positions-table binding. Its static table gives each of nineteen views with ids a slot
 * from 1 to 19, and mapBindings fills a 20-slot array with them and with the root at slot 0. The
 * private constructor hands the slots to the parent in field order, keeps the root LinearLayout
 * itself, clears the root's tag and stores this binding on it. There are no variables or
 * expressions, so the dirty flag only records whether a rebind is pending, and executeBindings
 * just resets it.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Concrete binding for fragment_chi_cang: the views are mapped once by id into typed fields.
 */
public class FragmentChiCangBindingImpl extends FragmentChiCangBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of this list, e.g. header_horizontal in 3, tv10 in 14 and
        // lv_data_recycler in 19.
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
        sViewsWithIds.put(R.id.tv8, 12);
        sViewsWithIds.put(R.id.tv9, 13);
        sViewsWithIds.put(R.id.tv10, 14);
        sViewsWithIds.put(R.id.scroll_content, 15);
        sViewsWithIds.put(R.id.lv_left, 16);
        sViewsWithIds.put(R.id.lin_data_content, 17);
        sViewsWithIds.put(R.id.data_horizontal, 18);
        sViewsWithIds.put(R.id.lv_data_recycler, 19);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChiCangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, with slot 0 kept for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentChiCangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump because the parent takes the fields by name: dataHorizontal comes
        // first from slot 18 and excelLl from slot 1, then tv1 from 5 and tv10 from 14 before tv2
        // from 6.
        super(bindingComponent, root, 0
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The root is kept in a private field because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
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
