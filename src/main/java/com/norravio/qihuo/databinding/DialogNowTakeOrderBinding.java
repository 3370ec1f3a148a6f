/*
 * Declares typed fields for the views of dialog_now_take_order, including two nested bindings,
 * keyboardShare and keyboardShou, for included keyboard layouts. The class is abstract: inflate
 * and bind go through the data binding library with this layout id and a binding component. The
 * library supplies the concrete binding, which fills the fields through the protected constructor.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

public abstract class DialogNowTakeOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView buy1;

  @NonNull
  public final TextView buy2;

  @NonNull
  public final TextView flat1;

  @NonNull
  public final TextView flat2;

  @NonNull
  public final ImageView ivFinish;

  /**
   * Nested binding objects, not views; their root views are reached through their own getRoot.
   */
  @NonNull
  public final KeyboardShareLayoutBinding keyboardShare;

  @NonNull
  public final KeyboardShouLayoutBinding keyboardShou;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llItem5;

  /**
   * An EditText, so its text is editable; shouTv is likewise an EditText.
   */
  @NonNull
  public final EditText priceLl;

  @NonNull
  public final TextView sell1;

  @NonNull
  public final TextView sell2;

  @NonNull
  public final EditText shouTv;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks;
   * every view argument is stored as-is into the final fields.
   */
  protected DialogNowTakeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buy1, TextView buy2, TextView flat1, TextView flat2, ImageView ivFinish,
      KeyboardShareLayoutBinding keyboardShare, KeyboardShouLayoutBinding keyboardShou,
      LinearLayout llItem3, LinearLayout llItem4, LinearLayout llItem5, EditText priceLl,
      TextView sell1, TextView sell2, EditText shouTv, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buy1 = buy1;
    this.buy2 = buy2;
    this.flat1 = flat1;
    this.flat2 = flat2;
    this.ivFinish = ivFinish;
    this.keyboardShare = keyboardShare;
    this.keyboardShou = keyboardShou;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.priceLl = priceLl;
    this.sell1 = sell1;
    this.sell2 = sell2;
    this.shouTv = shouTv;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogNowTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNowTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching if asked, and returns the mapped
    // binding typed as this class.
    return ViewDataBinding.<DialogNowTakeOrderBinding>inflateInternal(inflater, R.layout.dialog_now_take_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNowTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNowTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is neither attached nor given parent layout params.
    return ViewDataBinding.<DialogNowTakeOrderBinding>inflateInternal(inflater, R.layout.dialog_now_take_order, null, false, component);
  }

  public static DialogNowTakeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNowTakeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the result of the library's bind is cast to
    // this type.
    return (DialogNowTakeOrderBinding)bind(component, view, R.layout.dialog_now_take_order);
  }
}
