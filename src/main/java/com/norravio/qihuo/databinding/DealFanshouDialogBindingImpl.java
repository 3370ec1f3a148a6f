/*
 * Concrete binding for deal_fanshou_dialog that wires its tracked views and keeps a nested
 * keyboard binding in step. mapBindings walks the inflated hierarchy once, filling an eight-slot
 * array at the indexes set in the static tables, and the private constructor casts each slot into
 * the parent's fields. One dirty-flag word records pending work. invalidateAll, change notices
 * from the nested binding, and executeBindings set or clear it under the object's lock. The layout
 * declares no variables, so executing bindings only forwards to the included keyboard binding.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.BR;
import com.norravio.qihuo.R;

public class DealFanshouDialogBindingImpl extends DealFanshouDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // Eight slots: 0 is the root, 1 the container holding the include, 2 the included keyboard
        // binding, and 3 to 7 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Records that the keyboard_shou_layout include sits inside slot 1 and that its binding
        // goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"keyboard_shou_layout"},
            new int[] {2},
            new int[] {R.layout.keyboard_shou_layout});
        // Maps view ids to slot indexes so mapBindings can place each view that has one of these
        // ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentRl, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.shouTv, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.confirm, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public DealFanshouDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DealFanshouDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count, matching the single keyboardShou case handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that located the root and slot 1, leaving those views' tags free for
        // other use.
        this.Rl.setTag(null);
        // Registers the nested binding so it is executed along with this one and its changes reach
        // onFieldChange.
        setContainedBinding(this.keyboardShou);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1, which the flag table maps to no variable, just
                // to make the binding pending. The nested binding is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        keyboardShou.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so waiting on this binding waits for the
        // keyboard too.
        if (keyboardShou.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing; the layout defines no variables to set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included layout observes with the same owner.
        keyboardShou.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested keyboard binding; any other id is not tracked and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardShou((com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardShou(com.norravio.qihuo.databinding.KeyboardShouLayoutBinding KeyboardShou, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0 dirty; specific property ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change arriving during that
            // run sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(keyboardShou);
    }
    /**
     * The all-ones initial value is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboardShou
        flag 1 (0x2L): null
    flag mapping end*/
}
