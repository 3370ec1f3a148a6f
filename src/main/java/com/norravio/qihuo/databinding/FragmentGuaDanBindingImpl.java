/*
 * Binds the fragment's layout through the data-binding library without any bound variables. A
 * static table gives each view with an id a slot, mapBindings fills a 16-slot array from the
 * inflated root, and the private constructor hands those views to the superclass and keeps slot 0
 * as the root layout. A dirty-flag word records pending work: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it, so no view values are set here.
 */
package com.norravio.qihuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

public class FragmentGuaDanBindingImpl extends FragmentGuaDanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 index the array filled by mapBindings, and slot 0 is kept for the root view,
     * which is why the constructor asks for an array of 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.scroll_content, 11);
        sViewsWithIds.put(R.id.lv_left, 12);
        sViewsWithIds.put(R.id.lin_data_content, 13);
        sViewsWithIds.put(R.id.data_horizontal, 14);
        sViewsWithIds.put(R.id.lv_data_recycler, 15);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentGuaDanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGuaDanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must agree with the slot numbers
        // above, or binding fails at runtime with a ClassCastException or hands the superclass the
        // wrong view.
        super(bindingComponent, root, 0
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, narrows the flags to bit 0 and
        // schedules the first pass of executeBindings.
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
            // The flags are nonzero from construction until executeBindings has run once.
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
            // Nothing is bound, so the whole binding pass is clearing the flags under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
