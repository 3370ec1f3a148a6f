/*
 * Concrete binding for fragment_wei_tuo that maps the layout's views into the typed fields of its
 * superclass and binds no variables. A static table gives each of 18 child IDs a slot from 1 to
 * 18; mapBindings fills a 19-slot array by walking the root, with slot 0 for the root
 * LinearLayout, and the constructor passes slots to the superclass by index. A dirty-flag word,
 * guarded by synchronizing on this, records pending work; with no expressions to evaluate,
 * executeBindings only clears it.
 */
package com.norravio.qihuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

public class FragmentWeiTuoBindingImpl extends FragmentWeiTuoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view IDs and values are slot indexes into the array from mapBindings; these numbers
     * must agree with the indexes in the constructor, e.g. data_horizontal is slot 17, which
     * becomes dataHorizontal.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.scroll_content, 14);
        sViewsWithIds.put(R.id.lv_left, 15);
        sViewsWithIds.put(R.id.lin_data_content, 16);
        sViewsWithIds.put(R.id.data_horizontal, 17);
        sViewsWithIds.put(R.id.lv_data_recycler, 18);
    }
    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to 0x1; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWeiTuoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the 18 IDs in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWeiTuoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the
        // binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets mDirtyFlags.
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
        // Accepts any variableId and returns true without storing the value, since this class has
        // no variable fields to hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field can trigger a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
