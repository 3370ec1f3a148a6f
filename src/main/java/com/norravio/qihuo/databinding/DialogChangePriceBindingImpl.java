/*
 * Concrete binding for dialog_change_price. The constructor resolves every view from the inflated
 * tree into a 12-slot array using the static include and id tables, then fills the parent's fields
 * from fixed slots. State is one dirty-flag word guarded by the instance lock. invalidateAll and
 * whole-object changes of the included keyboard binding set bits and request a rebind;
 * executeBindings clears the bits and runs the keyboard's own pending bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to llNumKeyboard.
 */
package com.norravio.qihuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.BR;
import com.norravio.qihuo.R;

public class DialogChangePriceBindingImpl extends DialogChangePriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, hosts the include of keyboard_shou_layout, whose binding lands
        // in slot 2; the 12 here must match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"keyboard_shou_layout"},
            new int[] {2},
            new int[] {R.layout.keyboard_shou_layout});
        // Maps view ids to slots 3 to 11 so the constructor can cast each slot to its view type;
        // for example R.id.et_price goes to slot 9, which becomes etPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_instrument_name, 3);
        sViewsWithIds.put(R.id.tv_instrument_amount, 4);
        sViewsWithIds.put(R.id.tv_buy, 5);
        sViewsWithIds.put(R.id.ll_shou_bg, 6);
        sViewsWithIds.put(R.id.et_shou_num, 7);
        sViewsWithIds.put(R.id.ll_price_bg, 8);
        sViewsWithIds.put(R.id.et_price, 9);
        sViewsWithIds.put(R.id.tv_close, 10);
        sViewsWithIds.put(R.id.tv_change, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks root and fills the array before the private constructor runs.
     */
    public DialogChangePriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogChangePriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only llNumKeyboard is observed, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Marks this binding as the container of the keyboard binding, so the keyboard's rebind
        // requests are routed through this one.
        setContainedBinding(this.llNumKeyboard);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags the slot mapping relied on, leaving these views untagged.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the library can find it again for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, replacing any earlier bits; the keyboard is invalidated
                // separately below.
                mDirtyFlags = 0x2L;
        }
        llNumKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (llNumKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe on one lifecycle.
        llNumKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is llNumKeyboard; any other id is not observed and yields false.
            case 0 :
                return onChangeLlNumKeyboard((com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNumKeyboard(com.norravio.qihuo.databinding.KeyboardShouLayoutBinding LlNumKeyboard, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets flag 0; other field ids return false and
            // cause no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so changes that arrive during the bind set bits
            // again and are handled on the next pass; with no expressions here, the only work is
            // flushing the keyboard binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llNumKeyboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNumKeyboard
        flag 1 (0x2L): null
    flag mapping end*/
}
