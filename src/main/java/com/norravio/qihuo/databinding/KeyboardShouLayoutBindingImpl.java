/*
 * Builds the lots keypad binding from one walk over the view tree. mapBindings fills an
 * eighteen-slot array: slot 0 is the root FrameLayout and slots 1 to 17 come from sViewsWithIds.
 * The private constructor casts the slots into the parent's alphabetical parameter list. The root
 * is kept in a private field because the parent does not expose it. No data is bound, so the dirty
 * flag only records a pending rebind, and executeBindings clears it.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Concrete binding for keyboard_shou_layout: the views are mapped once by id into typed fields.
 */
public class KeyboardShouLayoutBindingImpl extends KeyboardShouLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots; slot 0 is the root and has no entry, so numbering starts at 1.
        sViewsWithIds.put(R.id.keyboardShou, 1);
        sViewsWithIds.put(R.id.one, 2);
        sViewsWithIds.put(R.id.two, 3);
        sViewsWithIds.put(R.id.three, 4);
        sViewsWithIds.put(R.id.add, 5);
        sViewsWithIds.put(R.id.four, 6);
        sViewsWithIds.put(R.id.five, 7);
        sViewsWithIds.put(R.id.six, 8);
        sViewsWithIds.put(R.id.minus, 9);
        sViewsWithIds.put(R.id.seven, 10);
        sViewsWithIds.put(R.id.eight, 11);
        sViewsWithIds.put(R.id.nine, 12);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.hide, 14);
        sViewsWithIds.put(R.id.zero, 15);
        sViewsWithIds.put(R.id.zero2, 16);
        sViewsWithIds.put(R.id.affirm, 17);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public KeyboardShouLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is seventeen ids plus the root; it must exceed the highest slot, here 17 for
        // affirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private KeyboardShouLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, add is slot 5 but the first
        // view argument, and zero2, slot 16, is the last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The cast assumes the root element is a FrameLayout; any other root type fails during
        // construction.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for all views, since no variables are tracked separately.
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
            // Cleared under the lock so that hasPendingBindings reads a consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
