/*
 * Fills ItemLossprofitStopManage2Binding's fields from one scan of the row's view tree.
 * mapBindings puts the root in slot 0 and each listed id in its own slot, and the private
 * constructor casts the slots into the base fields. The layout binds no variables, so invalidation
 * and executeBindings only set and clear one dirty bit.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Concrete binding for item_lossprofit_stop_manage2: the views are mapped once by id into typed fields.
 */
public class ItemLossprofitStopManage2BindingImpl extends ItemLossprofitStopManage2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * title and time take slots 1 and 2, price, shouNum and typeTv take 3 to 5, inservice takes 6
     * and the three tabs take 7 to 9. Together with the root that makes ten slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.shouNum, 4);
        sViewsWithIds.put(R.id.typeTv, 5);
        sViewsWithIds.put(R.id.inservice, 6);
        sViewsWithIds.put(R.id.tab1, 7);
        sViewsWithIds.put(R.id.tab2, 8);
        sViewsWithIds.put(R.id.tab3, 9);
    }

    public ItemLossprofitStopManage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLossprofitStopManage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order: inservice reads slot 6,
        // item the root in slot 0, price 3, shouNum 4, the tabs 7 to 9, time 2, title 1 and typeTv
        // 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.item.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled; with no variables, that pass only
        // clears the flag.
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
