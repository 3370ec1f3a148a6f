/*
 * Abstract data-binding base for item_deal_layout, exposing the item root, the top row and seven
 * text views as final fields. All static factories pass this layout's id to ViewDataBinding's
 * inflateInternal or bind, and the library builds the concrete subclass, which fills the fields
 * through the protected constructor. Overloads without a component use DataBindingUtil's default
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

import com.norravio.qihuo.R;

public abstract class ItemDealLayoutBinding extends ViewDataBinding {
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

  /**
   * Arguments arrive in the order the subclass reads them from its slot array, item first as the
   * root.
   */
  protected ItemDealLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item, LinearLayout top, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7) {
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
  }

  @NonNull
  public static ItemDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag keep their LayoutInflater meaning; when attachToRoot is true the view
    // is added to root.
    return ViewDataBinding.<ItemDealLayoutBinding>inflateInternal(inflater, R.layout.item_deal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemDealLayoutBinding>inflateInternal(inflater, R.layout.item_deal_layout, null, false, component);
  }

  public static ItemDealLayoutBinding bind(@NonNull View view) {
    // Expects the root of an inflated item_deal_layout tree and passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDealLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is keyed by the layout id and returns a general type, so the result is
    // cast to this binding.
    return (ItemDealLayoutBinding)bind(component, view, R.layout.item_deal_layout);
  }
}
