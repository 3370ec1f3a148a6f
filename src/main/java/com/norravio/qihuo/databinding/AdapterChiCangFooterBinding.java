/*
 * Gives typed access to the positions-list footer layout and adds no view fields of its own. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the adapter_chi_cang_footer layout
 * id, and every bind overload ends in ViewDataBinding.bind. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(), so callers normally use those and leave the
 * component to the framework.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Typed view references for adapter_chi_cang_footer, the positions list footer; it holds no views with ids.
 */
public abstract class AdapterChiCangFooterBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable local fields the subclass watches; the footer's
   * subclass passes zero.
   */
  protected AdapterChiCangFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static AdapterChiCangFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterChiCangFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterChiCangFooterBinding>inflateInternal(inflater, R.layout.adapter_chi_cang_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static AdapterChiCangFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterChiCangFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterChiCangFooterBinding>inflateInternal(inflater, R.layout.adapter_chi_cang_footer, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_chi_cang_footer; the view must be that layout's
   * root for the cast below to yield a footer binding.
   */
  public static AdapterChiCangFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterChiCangFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterChiCangFooterBinding)bind(component, view, R.layout.adapter_chi_cang_footer);
  }
}
