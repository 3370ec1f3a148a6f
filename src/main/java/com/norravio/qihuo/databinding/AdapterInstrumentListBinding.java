/*
 * Exposes the quote row's views as public final fields: the rlChildItem root plus one
 * RelativeLayout container and one TextView for each of seven cells. The constructor only stores
 * the views its subclass looked up, so each field is set once and never reassigned. All inflate
 * overloads reach ViewDataBinding.inflateInternal with adapter_instrument_list, all bind overloads
 * reach ViewDataBinding.bind, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Typed view references for adapter_instrument_list, a quote row of seven value cells.
 */
public abstract class AdapterInstrumentListBinding extends ViewDataBinding {
  /**
   * rlChildItem is the row's root view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout rlChildItem;

  /**
   * Each rlItemN is mapped in the slot just before its tvItemN, so the container and text of one
   * cell share a number.
   */
  @NonNull
  public final RelativeLayout rlItem1;

  @NonNull
  public final RelativeLayout rlItem2;

  @NonNull
  public final RelativeLayout rlItem3;

  @NonNull
  public final RelativeLayout rlItem4;

  @NonNull
  public final RelativeLayout rlItem5;

  @NonNull
  public final RelativeLayout rlItem6;

  @NonNull
  public final RelativeLayout rlItem7;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  /**
   * Arguments must keep this exact order; the subclass passes views in this order rather than in
   * their slot order.
   */
  protected AdapterInstrumentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlChildItem, RelativeLayout rlItem1, RelativeLayout rlItem2, RelativeLayout rlItem3, RelativeLayout rlItem4, RelativeLayout rlItem5, RelativeLayout rlItem6, RelativeLayout rlItem7, TextView tvItem1, TextView tvItem2, TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvItem6, TextView tvItem7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChildItem = rlChildItem;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.rlItem3 = rlItem3;
    this.rlItem4 = rlItem4;
    this.rlItem5 = rlItem5;
    this.rlItem6 = rlItem6;
    this.rlItem7 = rlItem7;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
  }

  /**
   * With attachToRoot true the row is added to root at once; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static AdapterInstrumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterInstrumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterInstrumentListBinding>inflateInternal(inflater, R.layout.adapter_instrument_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row's root gets no layout parameters from a container.
   */
  @NonNull
  public static AdapterInstrumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterInstrumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterInstrumentListBinding>inflateInternal(inflater, R.layout.adapter_instrument_list, null, false, component);
  }

  /**
   * The view must be the root of an already inflated adapter_instrument_list layout.
   */
  public static AdapterInstrumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterInstrumentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterInstrumentListBinding)bind(component, view, R.layout.adapter_instrument_list);
  }
}
