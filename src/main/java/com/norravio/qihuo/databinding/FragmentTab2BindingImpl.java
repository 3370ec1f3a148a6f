/*
 * The concrete binding for fragment_tab2: it maps the inflated tree into a 55-slot array, passes
 * each slot to the abstract parent's fields, and manages the two included keyboard bindings. Two
 * static tables say which slots hold included layouts and which view ID goes to which slot, and
 * the constructor uses both through mapBindings. It then registers the nested bindings and marks
 * everything dirty. A long of dirty flags, guarded by this object's monitor, records whether a
 * rebind is pending. executeBindings updates no views of its own; it only clears the flags and
 * runs the two nested bindings.
 */
package com.norravio.qihuo.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.qihuo.BR;

@SuppressLint({"RestrictedApi", "VisibleForTests"})
public class FragmentTab2BindingImpl extends FragmentTab2Binding  {

    // Describes the included layouts by slot: the view in slot 1 hosts keyboard_shou_layout, bound
    // into slot 3, and the view in slot 2 hosts keyboard_share_layout, bound into slot 4.
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps each view ID to its slot in the bindings array, from 5 through 54; slots 0 to 2 get no
    // entry here.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 55 must match the count passed to mapBindings and must cover the highest slot,
        // 54.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(1, 
            new String[] {"keyboard_shou_layout"},
            new int[] {3},
            new int[] { com.norravio.qihuo.R.layout.keyboard_shou_layout});
        sIncludes.setIncludes(2, 
            new String[] {"keyboard_share_layout"},
            new int[] {4},
            new int[] { com.norravio.qihuo.R.layout.keyboard_share_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norravio.qihuo.R.id.iv_market, 5);
        sViewsWithIds.put(com.norravio.qihuo.R.id.account, 6);
        sViewsWithIds.put(com.norravio.qihuo.R.id.iv_profit_loss, 7);
        sViewsWithIds.put(com.norravio.qihuo.R.id.siv_profit_loss, 8);
        sViewsWithIds.put(com.norravio.qihuo.R.id.iv_cloud, 9);
        sViewsWithIds.put(com.norravio.qihuo.R.id.siv_cloud, 10);
        sViewsWithIds.put(com.norravio.qihuo.R.id.ll_tip, 11);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_tip_content, 12);
        sViewsWithIds.put(com.norravio.qihuo.R.id.iv_close, 13);
        sViewsWithIds.put(com.norravio.qihuo.R.id.totalEquity, 14);
        sViewsWithIds.put(com.norravio.qihuo.R.id.availableBalance, 15);
        sViewsWithIds.put(com.norravio.qihuo.R.id.balanceUsageRate, 16);
        sViewsWithIds.put(com.norravio.qihuo.R.id.instrumentName, 17);
        sViewsWithIds.put(com.norravio.qihuo.R.id.lock, 18);
        sViewsWithIds.put(com.norravio.qihuo.R.id.shouAll, 19);
        sViewsWithIds.put(com.norravio.qihuo.R.id.shouLeft, 20);
        sViewsWithIds.put(com.norravio.qihuo.R.id.shouTv, 21);
        sViewsWithIds.put(com.norravio.qihuo.R.id.shouRight, 22);
        sViewsWithIds.put(com.norravio.qihuo.R.id.earnestMoney, 23);
        sViewsWithIds.put(com.norravio.qihuo.R.id.priceAll, 24);
        sViewsWithIds.put(com.norravio.qihuo.R.id.minusOld, 25);
        sViewsWithIds.put(com.norravio.qihuo.R.id.priceLl, 26);
        sViewsWithIds.put(com.norravio.qihuo.R.id.addOld, 27);
        sViewsWithIds.put(com.norravio.qihuo.R.id.fAKLl, 28);
        sViewsWithIds.put(com.norravio.qihuo.R.id.fAKIv, 29);
        sViewsWithIds.put(com.norravio.qihuo.R.id.fOKLl, 30);
        sViewsWithIds.put(com.norravio.qihuo.R.id.fOKIv, 31);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_zt, 32);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_zt_value, 33);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_zg, 34);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_zg_value, 35);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_my, 36);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_my_value, 37);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_maiy, 38);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_maiy_value, 39);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_zd, 40);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_zd_value, 41);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_dt, 42);
        sViewsWithIds.put(com.norravio.qihuo.R.id.tv_dt_value, 43);
        sViewsWithIds.put(com.norravio.qihuo.R.id.buy, 44);
        sViewsWithIds.put(com.norravio.qihuo.R.id.buy1, 45);
        sViewsWithIds.put(com.norravio.qihuo.R.id.buy2, 46);
        sViewsWithIds.put(com.norravio.qihuo.R.id.sell, 47);
        sViewsWithIds.put(com.norravio.qihuo.R.id.sell1, 48);
        sViewsWithIds.put(com.norravio.qihuo.R.id.sell2, 49);
        sViewsWithIds.put(com.norravio.qihuo.R.id.flat, 50);
        sViewsWithIds.put(com.norravio.qihuo.R.id.flat1, 51);
        sViewsWithIds.put(com.norravio.qihuo.R.id.flat2, 52);
        sViewsWithIds.put(com.norravio.qihuo.R.id.stl_tab, 53);
        sViewsWithIds.put(com.norravio.qihuo.R.id.viewPager, 54);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // The container in slot 1, which holds the included keyboard_shou_layout according to
    // sIncludes.
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // The container in slot 2, which holds the included keyboard_share_layout.
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public FragmentTab2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns an array in which index n holds the view or
        // nested binding for slot n; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentTab2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two nested bindings, handled as local
        // field IDs 0 and 1 in onFieldChange. Arguments are cast from their slots in the parent
        // constructor's parameter order; for example, account comes from slot 6, which matches its
        // entry in sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.norravio.qihuo.databinding.KeyboardShareLayoutBinding) bindings[4]
            , (com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[53]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (com.norravio.qihuo.ui.tab2.utilstwo.NonSwipeableViewPager) bindings[54]
            );
        // Registers each nested binding as contained in this one; the parent constructor must
        // already have assigned keyboardShare and keyboardShou.
        setContainedBinding(this.keyboardShare);
        setContainedBinding(this.keyboardShou);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the view's tag to null once the view has been mapped; the same is done for slots
        // 1 and 2 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs after the fields and nested bindings are in place, because it calls into
        // keyboardShou and keyboardShare.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only flag 2 (0x4), replacing the all-ones initial value; the nested bindings are
        // invalidated directly below rather than through flags 0 and 1.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        keyboardShou.invalidateAll();
        keyboardShare.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x4 set by invalidateAll; the nested bindings are
            // checked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboardShou.hasPendingBindings()) {
            return true;
        }
        if (keyboardShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so both nested bindings follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        keyboardShou.setLifecycleOwner(lifecycleOwner);
        keyboardShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is keyboardShou and 1 is keyboardShare; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardShou((com.norravio.qihuo.databinding.KeyboardShouLayoutBinding) object, fieldId);
            case 1 :
                return onChangeKeyboardShare((com.norravio.qihuo.databinding.KeyboardShareLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardShou(com.norravio.qihuo.databinding.KeyboardShouLayoutBinding KeyboardShou, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0; any other field ID from the nested
        // binding is ignored, and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyboardShare(com.norravio.qihuo.databinding.KeyboardShareLayoutBinding KeyboardShare, int fieldId) {
        // Same rule for keyboardShare, which sets flag 1 (0x2). Example: starting from 0x4, a
        // BR._all change here gives 0x6.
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
        synchronized(this) {
            // Flags are cleared before any work, so a change that arrives while the nested
            // bindings run sets its bit again and remains pending.
            mDirtyFlags = 0;
        }
        // Running the bindings means only running the nested ones, keyboardShou first and then
        // keyboardShare.
        executeBindingsOn(keyboardShou);
        executeBindingsOn(keyboardShare);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables: any variableId is accepted, and true is returned without storing
        // the value.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): keyboardShou._all
        flag 1 (0x2L): keyboardShare._all
        flag 2 (0x4L): null
    flag mapping end*/
}
