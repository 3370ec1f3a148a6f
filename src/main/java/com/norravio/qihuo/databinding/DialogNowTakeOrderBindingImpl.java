/*
 * Concrete binding for the order dialog, which nests two keyboard layouts as included bindings.
 * The constructor maps thirteen views with ids and the two includes into a 16-slot array, hands
 * them to the parent and links the includes as contained bindings so their rebind requests go
 * through this one. Dirty bits split the work: 0x1 and 0x2 record a change in keyboardShou or
 * keyboardShare, and 0x4 records a full invalidation. Invalidation, the pending check, rebinding
 * and the lifecycle owner are all passed on to both includes so they stay in step with the dialog.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.BR;
import com.norravio.qihuo.R;

/**
 * Concrete binding for dialog_now_take_order: the views are mapped once by id into typed fields.
 */
public class DialogNowTakeOrderBindingImpl extends DialogNowTakeOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at 0, views with ids at 1 to 13, and the two included bindings
        // at 14 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view at slot 0 holds the include; its binding goes into the slot given here.
        sIncludes.setIncludes(0, 
            new String[] {"keyboard_shou_layout", "keyboard_share_layout"},
            new int[] {14, 15},
            new int[] {R.layout.keyboard_shou_layout, R.layout.keyboard_share_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_finish, 1);
        sViewsWithIds.put(R.id.ll_item3, 2);
        sViewsWithIds.put(R.id.ll_item4, 3);
        sViewsWithIds.put(R.id.ll_item5, 4);
        sViewsWithIds.put(R.id.shouTv, 5);
        sViewsWithIds.put(R.id.priceLl, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.buy1, 8);
        sViewsWithIds.put(R.id.buy2, 9);
        sViewsWithIds.put(R.id.sell1, 10);
        sViewsWithIds.put(R.id.sell2, 11);
        sViewsWithIds.put(R.id.flat1, 12);
        sViewsWithIds.put(R.id.flat2, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogNowTakeOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 leaves room for the highest slot, 15, which holds the keyboard_share_layout binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogNowTakeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two local field ids, 0 and 1, that onFieldChange handles. Arguments follow
        // the parent's field order rather than slot order, e.g. the binding in slot 15 comes
        // before the one in slot 14.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.norravio.qihuo.databinding.KeyboardShareLayoutBinding) bindings[15]
            , (com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each include to this binding so that a rebind request raised inside an include is
        // forwarded to the dialog's binding.
        setContainedBinding(this.keyboardShou);
        setContainedBinding(this.keyboardShare);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, above the two per-include bits; the includes
                // are invalidated too, so their views are redrawn on the same pass.
                mDirtyFlags = 0x4L;
        }
        keyboardShou.invalidateAll();
        keyboardShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending when either include still has work, even if its own flags
        // are clear.
        if (keyboardShou.hasPendingBindings()) {
            return true;
        }
        if (keyboardShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both includes the same owner as the dialog.
        keyboardShou.setLifecycleOwner(lifecycleOwner);
        keyboardShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is keyboardShou and field 1 is keyboardShare; any other id is not watched and
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardShou((com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) object, fieldId);
            case 1 :
                return onChangeKeyboardShare((com.norravio.qihuo.databinding.KeyboardShareLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardShou(com.norravio.qihuo.databinding.KeyboardShouLayoutBinding KeyboardShou, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyboardShare(com.norravio.qihuo.databinding.KeyboardShareLayoutBinding KeyboardShare, int fieldId) {
        // Same rule for keyboardShare, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dialog has no expressions of its own; after clearing its flags it runs each
        // include's pending bindings, keyboardShou first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(keyboardShou);
        executeBindingsOn(keyboardShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
