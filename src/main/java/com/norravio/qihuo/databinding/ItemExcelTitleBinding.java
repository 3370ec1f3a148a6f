/*
 * Abstract data-binding base for item_excel_title, a layout whose only exposed view is one
 * TextView. The static inflate and bind overloads pass this layout's id to ViewDataBinding's
 * inflateInternal or bind, which returns the concrete binding, and the no-component forms use
 * DataBindingUtil's default component.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

public abstract class ItemExcelTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemExcelTitle;

  /**
   * Stores only tvItemExcelTitle; the root view is kept by ViewDataBinding through super.
   */
  protected ItemExcelTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemExcelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemExcelTitle = tvItemExcelTitle;
  }

  @NonNull
  public static ItemExcelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates, so this and the four-argument overload inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument decides attachment exactly as in LayoutInflater.inflate when attachToRoot
    // is true.
    return ViewDataBinding.<ItemExcelTitleBinding>inflateInternal(inflater, R.layout.item_excel_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExcelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, no attaching: the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemExcelTitleBinding>inflateInternal(inflater, R.layout.item_excel_title, null, false, component);
  }

  public static ItemExcelTitleBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an inflated item_excel_title tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExcelTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the given layout id, so the result is
    // cast to this type.
    return (ItemExcelTitleBinding)bind(component, view, R.layout.item_excel_title);
  }
}
