/*
 * Abstract data-binding base for the item_chicang_layout layout, which exposes its views as public
 * final fields. The static inflate and bind overloads all reduce to two ViewDataBinding entry
 * points, inflateInternal and bind, with this layout's id. The data-binding library then chooses
 * the concrete subclass, and that subclass passes the found views up through the protected
 * constructor. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.norravio.qihuo.R;

public abstract class ItemChicangLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final SuperTextView tab1;

  @NonNull
  public final SuperTextView tab2;

  @NonNull
  public final SuperTextView tab3;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the Impl
   * subclass passes 0 here.
   */
  protected ItemChicangLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, LinearLayout item, SuperTextView tab1, SuperTextView tab2,
      SuperTextView tab3, LinearLayout top, TextView tv1, TextView tv10, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.item = item;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.top = top;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @NonNull
  public static ItemChicangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChicangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result in one step, so root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemChicangLayoutBinding>inflateInternal(inflater, R.layout.item_chicang_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChicangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChicangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached and the root's XML layout params
    // are not applied.
    return ViewDataBinding.<ItemChicangLayoutBinding>inflateInternal(inflater, R.layout.item_chicang_layout, null, false, component);
  }

  public static ItemChicangLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_chicang_layout tree, because the layout id is
    // passed to the library's bind along with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChicangLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding type for whatever
    // layout id it is given.
    return (ItemChicangLayoutBinding)bind(component, view, R.layout.item_chicang_layout);
  }
}
