/*
 * Holds typed references to the eleven views of the item_wei_tuo_layout row: the root item, the
 * container top, and the text cells tv1 to tv9. The plain inflate and bind overloads fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those give
 * R.layout.item_wei_tuo_layout to ViewDataBinding and return the concrete subclass. Its
 * constructor sets every final field once, so holders keep the binding and reach each cell
 * directly.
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
 * Typed view references for item_wei_tuo_layout, an order row of nine values.
 */
public abstract class ItemWeiTuoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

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

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Only the concrete subclass calls this. The nine TextView parameters sit side by side, so
   * passing tv3 where tv4 belongs compiles and runs but fills the wrong column.
   */
  protected ItemWeiTuoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout item, LinearLayout top, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.top = top;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  /**
   * With attachToRoot false the parent only supplies layout params; the caller is responsible for
   * adding the row.
   */
  @NonNull
  public static ItemWeiTuoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemWeiTuoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeiTuoLayoutBinding>inflateInternal(inflater, R.layout.item_wei_tuo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeiTuoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied by the inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemWeiTuoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWeiTuoLayoutBinding>inflateInternal(inflater, R.layout.item_wei_tuo_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_wei_tuo_layout, because the result is
   * cast to this type.
   */
  public static ItemWeiTuoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemWeiTuoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWeiTuoLayoutBinding)bind(component, view, R.layout.item_wei_tuo_layout);
  }
}
