/*
 * Declares the view fields for R.layout.fragment_gua_dan on top of ViewDataBinding, and gives
 * static entry points for creating or attaching a binding. Every inflate and bind overload funnels
 * into the library's inflateInternal or bind, together with this layout id and a binding
 * component. The overloads without a component supply DataBindingUtil's default one. The concrete
 * subclass that is returned, and the views placed in the fifteen fields, are chosen by the data
 * binding library for this layout.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.qihuo.R;
import com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView;
import com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView;

public abstract class FragmentGuaDanBinding extends ViewDataBinding {
  @NonNull
  public final SyncHorizontalScrollView dataHorizontal;

  @NonNull
  public final LinearLayout excelLl;

  @NonNull
  public final SyncHorizontalScrollView headerHorizontal;

  @NonNull
  public final LinearLayout linDataContent;

  @NonNull
  public final LinearLayout linHeaderContent;

  @NonNull
  public final RecyclerView lvDataRecycler;

  @NonNull
  public final NoscrollListView lvLeft;

  @NonNull
  public final NestedScrollView scrollContent;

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

  /**
   * Subclasses pass the views they mapped for this layout. _localFieldCount goes unchanged to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected FragmentGuaDanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyncHorizontalScrollView dataHorizontal, LinearLayout excelLl,
      SyncHorizontalScrollView headerHorizontal, LinearLayout linDataContent,
      LinearLayout linHeaderContent, RecyclerView lvDataRecycler, NoscrollListView lvLeft,
      NestedScrollView scrollContent, LinearLayout top, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6) {
    // The super constructor must run before the field assignments, as Java requires. After that,
    // each field is assigned once and cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataHorizontal = dataHorizontal;
    this.excelLl = excelLl;
    this.headerHorizontal = headerHorizontal;
    this.linDataContent = linDataContent;
    this.linHeaderContent = linHeaderContent;
    this.lvDataRecycler = lvDataRecycler;
    this.lvLeft = lvLeft;
    this.scrollContent = scrollContent;
    this.top = top;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @NonNull
  public static FragmentGuaDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null as the component when no default has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuaDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this overload always inflates fragment_gua_dan whatever the
    // caller's context. attachToRoot is passed through unchanged.
    return ViewDataBinding.<FragmentGuaDanBinding>inflateInternal(inflater, R.layout.fragment_gua_dan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuaDanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuaDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root receives no parent layout parameters.
    return ViewDataBinding.<FragmentGuaDanBinding>inflateInternal(inflater, R.layout.fragment_gua_dan, null, false, component);
  }

  public static FragmentGuaDanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuaDanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already carry this layout's tag for the library to build a binding. The result
    // is cast to FragmentGuaDanBinding without any further check.
    return (FragmentGuaDanBinding)bind(component, view, R.layout.fragment_gua_dan);
  }
}
