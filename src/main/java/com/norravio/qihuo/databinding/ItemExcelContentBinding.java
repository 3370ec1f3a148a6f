/*
 * Abstract data-binding base for item_excel_content, a RelativeLayout root named item that holds
 * one TextView named name. Every static factory passes this layout's id to ViewDataBinding's
 * inflateInternal or bind, and the library builds the concrete subclass that supplies both views.
 * Factories without a component argument use DataBindingUtil's default component.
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

public abstract class ItemExcelContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  /**
   * item is the root view itself and name is its child; the subclass passes 0 for
   * _localFieldCount.
   */
  protected ItemExcelContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout item, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.name = name;
  }

  @NonNull
  public static ItemExcelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated RelativeLayout is added to root, otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemExcelContentBinding>inflateInternal(inflater, R.layout.item_excel_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExcelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result stays unattached.
    return ViewDataBinding.<ItemExcelContentBinding>inflateInternal(inflater, R.layout.item_excel_content, null, false, component);
  }

  public static ItemExcelContentBinding bind(@NonNull View view) {
    // view must be the root RelativeLayout of an inflated item_excel_content tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExcelContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the library's bind is keyed only by layout id and returns a general
    // binding type.
    return (ItemExcelContentBinding)bind(component, view, R.layout.item_excel_content);
  }
}
