/*
 * Gives typed access to the views of the fragment_tab_contract2 layout: a root LinearLayout plus
 * 36 child views, including two ImageViews, a RecyclerView, a StockChart and thirteen numbered
 * value TextViews. inflate creates the layout without attaching it, adds it to the parent only on
 * request, and then hands the root to bind. bind looks up every child by ID in a fixed order and
 * either builds the binding through the private constructor or throws, so no instance ever holds a
 * null field. All fields are final and set once, so an instance is a fixed set of references into
 * one inflated view tree.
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

import com.github.wangyiqian.stockchart.StockChart;
import com.norravio.qihuo.R;

/**
 * Implementing ViewBinding lets callers handle this object generically through getRoot; the public
 * final fields are the only other way in, and nothing can reassign them.
 */
public final class FragmentTabContract2Binding implements ViewBinding {
  /**
   * Holds the same view that bind received, narrowed to LinearLayout by the cast in bind, so a
   * layout whose root is another type fails there with ClassCastException.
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
   * The rl, tv and view fields come in sets sharing one of five suffixes (1Minute, 5Minute,
   * 15Minute, 30Minute, 1Day), giving one RelativeLayout, one TextView and one plain View per
   * suffix, looked up by IDs with the same suffix.
   */
  @NonNull
  public final RelativeLayout rl15Minute;

  @NonNull
  public final RelativeLayout rl1Day;

  @NonNull
  public final RelativeLayout rl1Minute;

  @NonNull
  public final RelativeLayout rl30Minute;

  @NonNull
  public final RelativeLayout rl5Minute;

  @NonNull
  public final RelativeLayout rlChartContainer;

  @NonNull
  public final RelativeLayout rlShrink;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StockChart stockChart;

  @NonNull
  public final TextView tv15Minute;

  @NonNull
  public final TextView tv1Day;

  @NonNull
  public final TextView tv1Minute;

  @NonNull
  public final TextView tv30Minute;

  @NonNull
  public final TextView tv5Minute;

  /**
   * The thirteen tvValue fields are ordered as text sorts them (1, 10, 11, 12, 13, then 2 to 9),
   * and the constructor parameters and the call in bind follow that same order, so tvValue2 is the
   * 24th argument, not the 20th.
   */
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

  @NonNull
  public final View view15Minute;

  @NonNull
  public final View view1Day;

  @NonNull
  public final View view1Minute;

  @NonNull
  public final View view30Minute;

  @NonNull
  public final View view5Minute;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind; its 37 positional parameters include long runs of
   * the same type, so swapping two TextView arguments would still compile and bind the wrong
   * views.
   */
  private FragmentTabContract2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivShrink,
      @NonNull ImageView ivUnfold, @NonNull LinearLayout llList, @NonNull RelativeLayout rl15Minute,
      @NonNull RelativeLayout rl1Day, @NonNull RelativeLayout rl1Minute,
      @NonNull RelativeLayout rl30Minute, @NonNull RelativeLayout rl5Minute,
      @NonNull RelativeLayout rlChartContainer, @NonNull RelativeLayout rlShrink,
      @NonNull RecyclerView rvList, @NonNull StockChart stockChart, @NonNull TextView tv15Minute,
      @NonNull TextView tv1Day, @NonNull TextView tv1Minute, @NonNull TextView tv30Minute,
      @NonNull TextView tv5Minute, @NonNull TextView tvValue1, @NonNull TextView tvValue10,
      @NonNull TextView tvValue11, @NonNull TextView tvValue12, @NonNull TextView tvValue13,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6, @NonNull TextView tvValue7,
      @NonNull TextView tvValue8, @NonNull TextView tvValue9, @NonNull View view15Minute,
      @NonNull View view1Day, @NonNull View view1Minute, @NonNull View view30Minute,
      @NonNull View view5Minute, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivShrink = ivShrink;
    this.ivUnfold = ivUnfold;
    this.llList = llList;
    this.rl15Minute = rl15Minute;
    this.rl1Day = rl1Day;
    this.rl1Minute = rl1Minute;
    this.rl30Minute = rl30Minute;
    this.rl5Minute = rl5Minute;
    this.rlChartContainer = rlChartContainer;
    this.rlShrink = rlShrink;
    this.rvList = rvList;
    this.stockChart = stockChart;
    this.tv15Minute = tv15Minute;
    this.tv1Day = tv1Day;
    this.tv1Minute = tv1Minute;
    this.tv30Minute = tv30Minute;
    this.tv5Minute = tv5Minute;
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
    this.view15Minute = view15Minute;
    this.view1Day = view1Day;
    this.view1Minute = view1Minute;
    this.view30Minute = view30Minute;
    this.view5Minute = view5Minute;
    this.viewTop = viewTop;
  }

  /**
   * Returns the stored root with the narrower LinearLayout type rather than View, which Java
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so no LayoutParams are created for the returned root and
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentTabContract2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies LayoutParams, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_tab_contract2, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException; the view is added before bind runs, so a bind failure leaves it
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabContract2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently running; it is assigned before each search so that,
    // when the block is left early, it still names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block as soon as one returns null, so reaching the
    // return inside means all 36 children were found, and any break ends at the throw below.
    missingId: {
      id = R.id.iv_shrink;
      // findChildViewById searches the views under rootView; the lookups run in this fixed order,
      // so when several IDs are missing only the first is reported, e.g. with rl_1_day and
      // tv_value3 both absent the error names rl_1_day.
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

      id = R.id.rl_15_minute;
      RelativeLayout rl15Minute = ViewBindings.findChildViewById(rootView, id);
      if (rl15Minute == null) {
        break missingId;
      }

      id = R.id.rl_1_day;
      RelativeLayout rl1Day = ViewBindings.findChildViewById(rootView, id);
      if (rl1Day == null) {
        break missingId;
      }

      id = R.id.rl_1_minute;
      RelativeLayout rl1Minute = ViewBindings.findChildViewById(rootView, id);
      if (rl1Minute == null) {
        break missingId;
      }

      id = R.id.rl_30_minute;
      RelativeLayout rl30Minute = ViewBindings.findChildViewById(rootView, id);
      if (rl30Minute == null) {
        break missingId;
      }

      id = R.id.rl_5_minute;
      RelativeLayout rl5Minute = ViewBindings.findChildViewById(rootView, id);
      if (rl5Minute == null) {
        break missingId;
      }

      id = R.id.rl_chart_container;
      RelativeLayout rlChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChartContainer == null) {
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

      id = R.id.stock_chart;
      StockChart stockChart = ViewBindings.findChildViewById(rootView, id);
      if (stockChart == null) {
        break missingId;
      }

      id = R.id.tv_15_minute;
      TextView tv15Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv15Minute == null) {
        break missingId;
      }

      id = R.id.tv_1_day;
      TextView tv1Day = ViewBindings.findChildViewById(rootView, id);
      if (tv1Day == null) {
        break missingId;
      }

      id = R.id.tv_1_minute;
      TextView tv1Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv1Minute == null) {
        break missingId;
      }

      id = R.id.tv_30_minute;
      TextView tv30Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv30Minute == null) {
        break missingId;
      }

      id = R.id.tv_5_minute;
      TextView tv5Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv5Minute == null) {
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

      id = R.id.view_15_minute;
      View view15Minute = ViewBindings.findChildViewById(rootView, id);
      if (view15Minute == null) {
        break missingId;
      }

      id = R.id.view_1_day;
      View view1Day = ViewBindings.findChildViewById(rootView, id);
      if (view1Day == null) {
        break missingId;
      }

      id = R.id.view_1_minute;
      View view1Minute = ViewBindings.findChildViewById(rootView, id);
      if (view1Minute == null) {
        break missingId;
      }

      id = R.id.view_30_minute;
      View view30Minute = ViewBindings.findChildViewById(rootView, id);
      if (view30Minute == null) {
        break missingId;
      }

      id = R.id.view_5_minute;
      View view5Minute = ViewBindings.findChildViewById(rootView, id);
      if (view5Minute == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // LinearLayout, and the arguments must match the constructor exactly, including the text
      // order of the tvValue fields.
      return new FragmentTabContract2Binding((LinearLayout) rootView, ivShrink, ivUnfold, llList,
          rl15Minute, rl1Day, rl1Minute, rl30Minute, rl5Minute, rlChartContainer, rlShrink, rvList,
          stockChart, tv15Minute, tv1Day, tv1Minute, tv30Minute, tv5Minute, tvValue1, tvValue10,
          tvValue11, tvValue12, tvValue13, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6,
          tvValue7, tvValue8, tvValue9, view15Minute, view1Day, view1Minute, view30Minute,
          view5Minute, viewTop);
    }
    // Turns the numeric ID left in id into its full resource name so the message is readable, e.g.
    // the entry for iv_unfold when that was the first lookup to fail; the exception propagates out
    // of bind and out of inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
