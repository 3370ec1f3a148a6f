/*
 * Holds typed references to the positions table's views so that code can reach them without
 * findViewById. The fields are public final and set only in the constructor, which receives them
 * from the subclass sorted by field name; the views themselves come from the array that
 * mapBindings fills. All inflate overloads end in ViewDataBinding.inflateInternal with
 * fragment_chi_cang, all bind overloads end in ViewDataBinding.bind, and those without a component
 * pass DataBindingUtil.getDefaultComponent().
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

/**
 * Typed view references for fragment_chi_cang, the positions table: a fixed name column and a sideways-scrolling data part under a header that scrolls with it.
 */
public abstract class FragmentChiCangBinding extends ViewDataBinding {
  /**
   * Field names are the layout ids in camel case, e.g. data_horizontal becomes dataHorizontal, so
   * renaming an id in the layout renames the field and breaks its callers.
   */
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

  /**
   * tv10 sits between tv1 and tv2 because the fields are sorted by name as text; its mapped slot
   * is 14, right after tv9.
   */
  @NonNull
  public final TextView tv10;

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
   * Parameter order matches the field order, including tv10 before tv2; a subclass passing views
   * by position must keep to it.
   */
  protected FragmentChiCangBinding(Object _bindingComponent, View _root, int _localFieldCount, SyncHorizontalScrollView dataHorizontal, LinearLayout excelLl, SyncHorizontalScrollView headerHorizontal, LinearLayout linDataContent, LinearLayout linHeaderContent, RecyclerView lvDataRecycler, NoscrollListView lvLeft, NestedScrollView scrollContent, LinearLayout top, TextView tv1, TextView tv10, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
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
    this.tv10 = tv10;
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
   * With attachToRoot true the table is added to root at once; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentChiCangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChiCangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChiCangBinding>inflateInternal(inflater, R.layout.fragment_chi_cang, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentChiCangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChiCangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChiCangBinding>inflateInternal(inflater, R.layout.fragment_chi_cang, null, false, component);
  }

  /**
   * Binds to an already inflated fragment_chi_cang root; any other view cannot give a binding of
   * this type.
   */
  public static FragmentChiCangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentChiCangBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChiCangBinding)bind(component, view, R.layout.fragment_chi_cang);
  }
}
