/*
 * Declares final view fields for item_guadan_layout and static factories that all end in the data
 * binding library. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and forward to the deprecated Object-component forms. Those
 * forms call inflateInternal or bind with the item_guadan_layout resource. The library then
 * creates the concrete subclass, so callers never construct this class directly.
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

/**
 * Typed view references for item_guadan_layout, a pending-order row: six values and a bottom bar with three actions.
 */
public abstract class ItemGuadanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout item;

  /**
   * Typed as SuperTextView, unlike the six plain TextView values, so callers can use that widget's
   * own API on the three tabs without casting.
   */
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
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the
   * item_guadan_layout implementation passes 0 because nothing in this layout is observed.
   */
  protected ItemGuadanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottom, LinearLayout item, SuperTextView tab1, SuperTextView tab2, SuperTextView tab3, LinearLayout top, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.item = item;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.top = top;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @NonNull
  public static ItemGuadanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemGuadanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and creates the matching binding subclass; with
    // attachToRoot true the view is also added to root.
    return ViewDataBinding.<ItemGuadanLayoutBinding>inflateInternal(inflater, R.layout.item_guadan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuadanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemGuadanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGuadanLayoutBinding>inflateInternal(inflater, R.layout.item_guadan_layout, null, false, component);
  }

  public static ItemGuadanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemGuadanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by layout id, so the cast holds only for a view tree inflated
    // from item_guadan_layout.
    return (ItemGuadanLayoutBinding)bind(component, view, R.layout.item_guadan_layout);
  }
}
