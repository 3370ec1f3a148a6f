/*
 * Finds the views of the fragment_tab_contract1 layout, among them a MinuteChartView, a
 * RecyclerView list and thirteen value texts, and keeps them in final typed fields. Callers obtain
 * an instance through inflate, which builds the tree from the layout and passes its root to bind,
 * or by calling bind directly on an existing tree. bind looks up each required id in a fixed order
 * and then calls the private constructor. The references never change after construction, and the
 * class holds no other state.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;
import com.norravio.qihuo.view.chart.MinuteChartView;

/**
 * Holds direct references to every view of the fragment_tab_contract1 layout, looked up once in
 * bind. Every field is required: a layout without one of these ids cannot produce a binding.
 */
public final class FragmentTabContract1Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShrink;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final LinearLayout llList;

  /**
   * Typed as the chart class itself, so code using the binding can call MinuteChartView methods on
   * it without a cast.
   */
  @NonNull
  public final MinuteChartView minuteChartView;

  @NonNull
  public final RelativeLayout rlShrink;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue10;

  @NonNull
  public final TextView tvValue11;

  @NonNull
  public final TextView tvValue12;

  @NonNull
  public final TextView tvValue13;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvValue9;

  /**
   * Declared as plain View, so a view of any class placed under view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Parameters are ordered by field name as strings, which puts tvValue10 to tvValue13 between
   * tvValue1 and tvValue2. Since all these TextView parameters share one type, a swapped pair in
   * the call from bind would still compile but bind the wrong views.
   */
  private FragmentTabContract1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivShrink,
      @NonNull ImageView ivUnfold, @NonNull LinearLayout llList, @NonNull MinuteChartView
      minuteChartView, @NonNull RelativeLayout rlShrink, @NonNull RecyclerView rvList, @NonNull
      TextView tvValue1, @NonNull TextView tvValue10, @NonNull TextView tvValue11, @NonNull TextView
      tvValue12, @NonNull TextView tvValue13, @NonNull TextView tvValue2, @NonNull TextView
      tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull TextView tvValue7, @NonNull TextView tvValue8, @NonNull TextView tvValue9, @NonNull
      View viewTop) {
    this.rootView = rootView;
    this.ivShrink = ivShrink;
    this.ivUnfold = ivUnfold;
    this.llList = llList;
    this.minuteChartView = minuteChartView;
    this.rlShrink = rlShrink;
    this.rvList = rvList;
    this.tvValue1 = tvValue1;
    this.tvValue10 = tvValue10;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue13 = tvValue13;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no parent layout parameters are built for the root and
   * nothing is attached.
   */
  @NonNull
  public static FragmentTabContract1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContract1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // attaching is done afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_contract1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabContract1Binding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception below.
    int id;
    missingId: {
      // Lookups follow the same sorted order as the constructor parameters; for example, if both
      // iv_unfold and view_top are absent, iv_unfold is reported because its lookup fails first.
      id = R.id.iv_shrink;
      ImageView ivShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivShrink == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.minuteChartView;
      // findChildViewById is generic and its result is cast on assignment, so a view of another
      // class under this id throws a ClassCastException instead of reaching the null check.
      MinuteChartView minuteChartView = ViewBindings.findChildViewById(rootView, id);
      if (minuteChartView == null) {
        break missingId;
      }

      id = R.id.rl_shrink;
      RelativeLayout rlShrink = ViewBindings.findChildViewById(rootView, id);
      if (rlShrink == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value10;
      TextView tvValue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue10 == null) {
        break missingId;
      }

      id = R.id.tv_value11;
      TextView tvValue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue11 == null) {
        break missingId;
      }

      id = R.id.tv_value12;
      TextView tvValue12 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue12 == null) {
        break missingId;
      }

      id = R.id.tv_value13;
      TextView tvValue13 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue13 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_value7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tv_value8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      id = R.id.tv_value9;
      TextView tvValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue9 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is not checked before this cast, so a root that is not a LinearLayout fails here
      // only after every child lookup has succeeded.
      return new FragmentTabContract1Binding((LinearLayout) rootView, ivShrink, ivUnfold, llList,
          minuteChartView, rlShrink, rvList, tvValue1, tvValue10, tvValue11, tvValue12, tvValue13,
          tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8, tvValue9, viewTop);
    }
    // id still holds the lookup that failed; it is turned into its package:type/name form so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
