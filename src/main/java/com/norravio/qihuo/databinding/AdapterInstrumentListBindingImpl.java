/*
 * Concrete quote-row binding. The static table gives each view with an id a slot in the array
 * mapBindings fills, with slot 0 for the root, and the private constructor passes those slots to
 * the parent in field order. After that the row has nothing to evaluate: invalidateAll sets the
 * dirty flag, executeBindings clears it, and hasPendingBindings only reads it.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Concrete binding for adapter_instrument_list: the views are mapped once by id into typed fields.
 */
public class AdapterInstrumentListBindingImpl extends AdapterInstrumentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Containers take odd slots and their text views the next even slot, e.g. rl_item3 in 5
        // and tv_item3 in 6.
        sViewsWithIds.put(R.id.rl_item1, 1);
        sViewsWithIds.put(R.id.tv_item1, 2);
        sViewsWithIds.put(R.id.rl_item2, 3);
        sViewsWithIds.put(R.id.tv_item2, 4);
        sViewsWithIds.put(R.id.rl_item3, 5);
        sViewsWithIds.put(R.id.tv_item3, 6);
        sViewsWithIds.put(R.id.rl_item4, 7);
        sViewsWithIds.put(R.id.tv_item4, 8);
        sViewsWithIds.put(R.id.rl_item5, 9);
        sViewsWithIds.put(R.id.tv_item5, 10);
        sViewsWithIds.put(R.id.rl_item6, 11);
        sViewsWithIds.put(R.id.tv_item6, 12);
        sViewsWithIds.put(R.id.rl_item7, 13);
        sViewsWithIds.put(R.id.tv_item7, 14);
    }

    public AdapterInstrumentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus fourteen mapped ids, so the highest index used, 14,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterInstrumentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts pick slots out of array order, e.g. the third container
        // argument is bindings[5] and the third text view is bindings[6].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Removes the tag from the root now that all views are held in fields.
        this.rlChildItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so a fresh row starts with one rebind pending.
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
