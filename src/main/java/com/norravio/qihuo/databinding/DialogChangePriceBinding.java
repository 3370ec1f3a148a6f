/*
 * Declares the typed view fields of the dialog_change_price layout for data binding, including
 * llNumKeyboard, a nested binding for an included keyboard layout. DialogChangePriceBindingImpl,
 * shown below, is the concrete subclass that fills these fields. Every inflate and bind factory
 * resolves to inflateInternal or ViewDataBinding.bind with this layout's resource id and a binding
 * component. The component defaults to DataBindingUtil.getDefaultComponent().
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

public abstract class DialogChangePriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etShouNum;

  /**
   * A nested binding of the included keyboard layout rather than a plain View; the subclass
   * observes it as local field 0 and forwards invalidation and lifecycle to it.
   */
  @NonNull
  public final KeyboardShouLayoutBinding llNumKeyboard;

  @NonNull
  public final LinearLayout llPriceBg;

  @NonNull
  public final LinearLayout llShouBg;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvInstrumentAmount;

  @NonNull
  public final TextView tvInstrumentName;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 1, for llNumKeyboard. Each view argument is assigned once to a final field.
   */
  protected DialogChangePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, EditText etShouNum, KeyboardShouLayoutBinding llNumKeyboard,
      LinearLayout llPriceBg, LinearLayout llShouBg, TextView tvBuy, TextView tvChange,
      TextView tvClose, TextView tvInstrumentAmount, TextView tvInstrumentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.etShouNum = etShouNum;
    this.llNumKeyboard = llNumKeyboard;
    this.llPriceBg = llPriceBg;
    this.llShouBg = llShouBg;
    this.tvBuy = tvBuy;
    this.tvChange = tvChange;
    this.tvClose = tvClose;
    this.tvInstrumentAmount = tvInstrumentAmount;
    this.tvInstrumentName = tvInstrumentName;
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching if asked, and returns the binding
    // the library maps to it, typed as this class.
    return ViewDataBinding.<DialogChangePriceBinding>inflateInternal(inflater, R.layout.dialog_change_price, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<DialogChangePriceBinding>inflateInternal(inflater, R.layout.dialog_change_price, null, false, component);
  }

  public static DialogChangePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view and casts the result to
    // this type.
    return (DialogChangePriceBinding)bind(component, view, R.layout.dialog_change_price);
  }
}
