/*
 * Concrete binding for the fragment_price_time_trigger layout, built from a view tree that has
 * already been inflated. The constructor has mapBindings collect 31 views into an array using the
 * include table and the ID-to-slot table. It then passes those slots to the superclass in its
 * parameter order and links the two included keyboard bindings as contained bindings. A bitmask of
 * dirty flags records what needs rebinding. The layout has no variables or expressions, so a
 * binding pass only clears the mask and runs the pending work of the included bindings.
 */
package com.norravio.qihuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPriceTimeTriggerBindingImpl extends FragmentPriceTimeTriggerBinding {

    /**
     * Slots 1 and 2 are containers whose included layouts become the nested bindings in slots 3
     * and 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the number of binding slots, 0 through 30, and it must match the size passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"keyboard_shou_layout"},
            new int[] {3},
            new int[] {com.norravio.qihuo.R.layout.keyboard_shou_layout});
        sIncludes.setIncludes(2, 
            new String[] {"keyboard_share_layout"},
            new int[] {4},
            new int[] {com.norravio.qihuo.R.layout.keyboard_share_layout});
        // Maps each view ID to its slot; for example, R.id.zhu goes to slot 8, which the
        // constructor casts to ImageView for the zhu field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norravio.qihuo.R.id.searchLl, 5);
        sViewsWithIds.put(com.norravio.qihuo.R.id.instrumentName, 6);
        sViewsWithIds.put(com.norravio.qihuo.R.id.instrumentId, 7);
        sViewsWithIds.put(com.norravio.qihuo.R.id.zhu, 8);
        sViewsWithIds.put(com.norravio.qihuo.R.id.lastPrice, 9);
        sViewsWithIds.put(com.norravio.qihuo.R.id.upperLimitPrice, 10);
        sViewsWithIds.put(com.norravio.qihuo.R.id.lowerLimitPrice, 11);
        sViewsWithIds.put(com.norravio.qihuo.R.id.ll_price, 12);
        sViewsWithIds.put(com.norravio.qihuo.R.id.xiaoyu, 13);
        sViewsWithIds.put(com.norravio.qihuo.R.id.dayu, 14);
        sViewsWithIds.put(com.norravio.qihuo.R.id.dayu1, 15);
        sViewsWithIds.put(com.norravio.qihuo.R.id.xiaoyu1, 16);
        sViewsWithIds.put(com.norravio.qihuo.R.id.lastPrice2, 17);
        sViewsWithIds.put(com.norravio.qihuo.R.id.ll_time, 18);
        sViewsWithIds.put(com.norravio.qihuo.R.id.dataTv, 19);
        sViewsWithIds.put(com.norravio.qihuo.R.id.mairu, 20);
        sViewsWithIds.put(com.norravio.qihuo.R.id.maichu, 21);
        sViewsWithIds.put(com.norravio.qihuo.R.id.kai, 22);
        sViewsWithIds.put(com.norravio.qihuo.R.id.ping, 23);
        sViewsWithIds.put(com.norravio.qihuo.R.id.fan, 24);
        sViewsWithIds.put(com.norravio.qihuo.R.id.priceLl, 25);
        sViewsWithIds.put(com.norravio.qihuo.R.id.shouTv, 26);
        sViewsWithIds.put(com.norravio.qihuo.R.id.dangri, 27);
        sViewsWithIds.put(com.norravio.qihuo.R.id.yongjiu, 28);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_annotation, 29);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_create, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0 to 2 are RelativeLayouts with no entry in the ID table; mapBindings finds them by
     * their data binding tags, and the constructor clears those tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public FragmentPriceTimeTriggerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 31 entries indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPriceTimeTriggerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one each for keyboardShou (field 0) and keyboardShare (field
        // 1) as handled in onFieldChange. Each later argument is the slot for the matching
        // superclass parameter; for example, dangri comes from slot 27.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (com.norravio.qihuo.databinding.KeyboardShareLayoutBinding) bindings[4]
            , (com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            );
        // This must follow the super call, because it uses the fields that call assigned; it ties
        // each nested binding to this one so that their rebinds go through this binding.
        setContainedBinding(this.keyboardShare);
        setContainedBinding(this.keyboardShou);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, which is how the library later finds an existing
        // binding for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with flag 2, which the flag mapping ties to no variable,
                // so a pass is pending even though no variable is ever set.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated as well, so the next pass refreshes them too.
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
        // Pending work in either nested binding counts as pending for this one.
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
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the nested bindings observe with the same lifecycle owner.
        keyboardShou.setLifecycleOwner(lifecycleOwner);
        keyboardShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field ID returns false, which tells the library no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardShou((com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) object, fieldId);
            case 1 :
                return onChangeKeyboardShare((com.norravio.qihuo.databinding.KeyboardShareLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0 (0x1) only when fieldId is 0; a change to any single field returns false.
     */
    private boolean onChangeKeyboardShou(com.norravio.qihuo.databinding.KeyboardShouLayoutBinding KeyboardShou, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyboardShare(com.norravio.qihuo.databinding.KeyboardShareLayoutBinding KeyboardShare, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the nested passes run, so a change reported during those passes
        // sets fresh bits and leads to another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending work of keyboardShou first, then of keyboardShare.
        executeBindingsOn(keyboardShou);
        executeBindingsOn(keyboardShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboardShou
        flag 1 (0x2L): keyboardShare
        flag 2 (0x4L): null
    flag mapping end*/
}
