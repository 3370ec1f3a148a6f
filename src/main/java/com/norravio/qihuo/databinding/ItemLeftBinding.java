/*
 * Declares the three view fields of item_left and the static factories that create or attach a
 * binding through the data binding library. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated Object forms. Those call inflateInternal
 * or bind with item_left, so the instance returned is the subclass the library creates.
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
 * Typed view references for item_left, a row of the fixed name column.
 */
public abstract class ItemLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvLeft;

  /**
   * Stores the views handed over by the subclass; _localFieldCount is passed on to the base class,
   * which sizes its observed-field tracking by it.
   */
  protected ItemLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottom, LinearLayout item, TextView tvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.item = item;
    this.tvLeft = tvLeft;
  }

  @NonNull
  public static ItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so every inflate path goes through the same internal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeftBinding>inflateInternal(inflater, R.layout.item_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeftBinding>inflateInternal(inflater, R.layout.item_left, null, false, component);
  }

  public static ItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the item_left binding for this layout id.
    return (ItemLeftBinding)bind(component, view, R.layout.item_left);
  }
}
