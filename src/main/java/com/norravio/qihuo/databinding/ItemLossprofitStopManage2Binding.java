/*
 * Declares the ten view fields of item_lossprofit_stop_manage2 and its static factories, which all
 * route through the data binding library with that layout's resource id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent and forward to the deprecated Object-component
 * forms. Those call inflateInternal or bind, and the library returns the concrete subclass that
 * fills the fields.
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

import com.norravio.qihuo.R;

/**
 * Typed view references for item_lossprofit_stop_manage2, a stop profit/loss row with the same views as the condition-order row.
 */
public abstract class ItemLossprofitStopManage2Binding extends ViewDataBinding {
  @NonNull
  public final TextView inservice;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView shouNum;

  /**
   * Unlike ItemGuadanLayoutBinding's tabs, these three are plain TextView, so no SuperTextView
   * methods are available on them.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeTv;

  /**
   * Parameter order is alphabetical by field name, from inservice to typeTv, and the subclass must
   * pass its slots in exactly this order; a mismatch between two TextView arguments would compile
   * and swap the views.
   */
  protected ItemLossprofitStopManage2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView inservice, LinearLayout item, TextView price, TextView shouNum, TextView tab1, TextView tab2, TextView tab3, TextView time, TextView title, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inservice = inservice;
    this.item = item;
    this.price = price;
    this.shouNum = shouNum;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.time = time;
    this.title = title;
    this.typeTv = typeTv;
  }

  @NonNull
  public static ItemLossprofitStopManage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLossprofitStopManage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemLossprofitStopManage2Binding>inflateInternal(inflater, R.layout.item_lossprofit_stop_manage2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLossprofitStopManage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLossprofitStopManage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLossprofitStopManage2Binding>inflateInternal(inflater, R.layout.item_lossprofit_stop_manage2, null, false, component);
  }

  public static ItemLossprofitStopManage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLossprofitStopManage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping item_lossprofit_stop_manage2 to this binding type.
    return (ItemLossprofitStopManage2Binding)bind(component, view, R.layout.item_lossprofit_stop_manage2);
  }
}
