/*
 * Gives typed, non-null access to the views of R.layout.fragment_demo, whose root is a
 * LinearLayout. A caller gets an instance only through inflate or bind. inflate creates the view
 * tree and passes its root to bind, and bind looks up each required child by id before handing the
 * whole set to the private constructor. If any lookup fails, no instance is built and bind throws
 * with the missing view's resource name. Nothing is cached or shared between instances: each call
 * to bind performs a fresh set of lookups.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;
import com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView;
import com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView;

/**
 * Every view field is final and is set once in the constructor. Because bind refuses to construct
 * an instance when any child is absent, no field is ever null. For each n from 1 to 7 there is a
 * RelativeLayout rlTabN, a LinearLayout llTabN, a TextView tvTabN and an ImageView ivTabNSort,
 * each found by its own id.
 */
public final class FragmentDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.data_horizontal. It is the same SyncHorizontalScrollView class as
   * headerHorizontal, which is found through R.id.header_horizontal.
   */
  @NonNull
  public final SyncHorizontalScrollView dataHorizontal;

  @NonNull
  public final FrameLayout flScreenType;

  @NonNull
  public final SyncHorizontalScrollView headerHorizontal;

  @NonNull
  public final ImageView ivTab1Sort;

  @NonNull
  public final ImageView ivTab2Sort;

  @NonNull
  public final ImageView ivTab3Sort;

  @NonNull
  public final ImageView ivTab4Sort;

  @NonNull
  public final ImageView ivTab5Sort;

  @NonNull
  public final ImageView ivTab6Sort;

  @NonNull
  public final ImageView ivTab7Sort;

  @NonNull
  public final LinearLayout linDataContent;

  @NonNull
  public final LinearLayout linHeaderContent;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final LinearLayout llTab5;

  @NonNull
  public final LinearLayout llTab6;

  @NonNull
  public final LinearLayout llTab7;

  /**
   * Found through R.id.nlv_instrument_name; its declared class is NoscrollListView rather than a
   * platform list view.
   */
  @NonNull
  public final NoscrollListView nlvInstrumentName;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final RelativeLayout rlTab4;

  @NonNull
  public final RelativeLayout rlTab5;

  @NonNull
  public final RelativeLayout rlTab6;

  @NonNull
  public final RelativeLayout rlTab7;

  /**
   * rvData and rvType are separate RecyclerView instances, found through R.id.rv_data and
   * R.id.rv_type.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvCancelSort;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final TextView tvTab6;

  @NonNull
  public final TextView tvTab7;

  /**
   * Private, so every instance comes from bind and receives the 38 looked-up children plus the
   * root. The parameter order must match the argument order used in bind, because many
   * neighbouring parameters share a type. For example, swapping ivTab1Sort and ivTab2Sort would
   * still compile but would bind each field to the wrong view.
   */
  private FragmentDemoBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView dataHorizontal, @NonNull FrameLayout flScreenType,
      @NonNull SyncHorizontalScrollView headerHorizontal, @NonNull ImageView ivTab1Sort,
      @NonNull ImageView ivTab2Sort, @NonNull ImageView ivTab3Sort, @NonNull ImageView ivTab4Sort,
      @NonNull ImageView ivTab5Sort, @NonNull ImageView ivTab6Sort, @NonNull ImageView ivTab7Sort,
      @NonNull LinearLayout linDataContent, @NonNull LinearLayout linHeaderContent,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3,
      @NonNull LinearLayout llTab4, @NonNull LinearLayout llTab5, @NonNull LinearLayout llTab6,
      @NonNull LinearLayout llTab7, @NonNull NoscrollListView nlvInstrumentName,
      @NonNull RelativeLayout rlTab1, @NonNull RelativeLayout rlTab2, @NonNull RelativeLayout rlTab3,
      @NonNull RelativeLayout rlTab4, @NonNull RelativeLayout rlTab5, @NonNull RelativeLayout rlTab6,
      @NonNull RelativeLayout rlTab7, @NonNull RecyclerView rvData, @NonNull RecyclerView rvType,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvCancelSort,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvTab4, @NonNull TextView tvTab5, @NonNull TextView tvTab6,
      @NonNull TextView tvTab7) {
    this.rootView = rootView;
    this.dataHorizontal = dataHorizontal;
    this.flScreenType = flScreenType;
    this.headerHorizontal = headerHorizontal;
    this.ivTab1Sort = ivTab1Sort;
    this.ivTab2Sort = ivTab2Sort;
    this.ivTab3Sort = ivTab3Sort;
    this.ivTab4Sort = ivTab4Sort;
    this.ivTab5Sort = ivTab5Sort;
    this.ivTab6Sort = ivTab6Sort;
    this.ivTab7Sort = ivTab7Sort;
    this.linDataContent = linDataContent;
    this.linHeaderContent = linHeaderContent;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.llTab5 = llTab5;
    this.llTab6 = llTab6;
    this.llTab7 = llTab7;
    this.nlvInstrumentName = nlvInstrumentName;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.rlTab4 = rlTab4;
    this.rlTab5 = rlTab5;
    this.rlTab6 = rlTab6;
    this.rlTab7 = rlTab7;
    this.rvData = rvData;
    this.rvType = rvType;
    this.scrollContent = scrollContent;
    this.tvCancelSort = tvCancelSort;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.tvTab6 = tvTab6;
    this.tvTab7 = tvTab7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a re-lookup.
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate and attaches by hand below. The parent is still given, so the
    // root's layout parameters are generated for that parent.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child is reported only once the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a lookup breaks out of the block, id still
    // names the view that was not found, and the error message below is built from it.
    int id;
    // The labeled block allows each failed lookup to jump straight to the error path. Lookups run
    // in a fixed order, so only the first missing view is reported. For example, if
    // R.id.iv_tab3_sort is absent, the first five lookups succeed, id is left as
    // R.id.iv_tab3_sort, and the later views are never searched.
    missingId: {
      id = R.id.data_horizontal;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id. The result
      // is assigned to the declared type, so a view of another class under that id fails with a
      // ClassCastException rather than being reported as missing.
      SyncHorizontalScrollView dataHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dataHorizontal == null) {
        break missingId;
      }

      id = R.id.fl_screen_type;
      FrameLayout flScreenType = ViewBindings.findChildViewById(rootView, id);
      if (flScreenType == null) {
        break missingId;
      }

      id = R.id.header_horizontal;
      SyncHorizontalScrollView headerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (headerHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_tab1_sort;
      ImageView ivTab1Sort = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1Sort == null) {
        break missingId;
      }

      id = R.id.iv_tab2_sort;
      ImageView ivTab2Sort = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2Sort == null) {
        break missingId;
      }

      id = R.id.iv_tab3_sort;
      ImageView ivTab3Sort = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3Sort == null) {
        break missingId;
      }

      id = R.id.iv_tab4_sort;
      ImageView ivTab4Sort = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4Sort == null) {
        break missingId;
      }

      id = R.id.iv_tab5_sort;
      ImageView ivTab5Sort = ViewBindings.findChildViewById(rootView, id);
      if (ivTab5Sort == null) {
        break missingId;
      }

      id = R.id.iv_tab6_sort;
      ImageView ivTab6Sort = ViewBindings.findChildViewById(rootView, id);
      if (ivTab6Sort == null) {
        break missingId;
      }

      id = R.id.iv_tab7_sort;
      ImageView ivTab7Sort = ViewBindings.findChildViewById(rootView, id);
      if (ivTab7Sort == null) {
        break missingId;
      }

      id = R.id.lin_data_content;
      LinearLayout linDataContent = ViewBindings.findChildViewById(rootView, id);
      if (linDataContent == null) {
        break missingId;
      }

      id = R.id.lin_header_content;
      LinearLayout linHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (linHeaderContent == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_tab4;
      LinearLayout llTab4 = ViewBindings.findChildViewById(rootView, id);
      if (llTab4 == null) {
        break missingId;
      }

      id = R.id.ll_tab5;
      LinearLayout llTab5 = ViewBindings.findChildViewById(rootView, id);
      if (llTab5 == null) {
        break missingId;
      }

      id = R.id.ll_tab6;
      LinearLayout llTab6 = ViewBindings.findChildViewById(rootView, id);
      if (llTab6 == null) {
        break missingId;
      }

      id = R.id.ll_tab7;
      LinearLayout llTab7 = ViewBindings.findChildViewById(rootView, id);
      if (llTab7 == null) {
        break missingId;
      }

      id = R.id.nlv_instrument_name;
      NoscrollListView nlvInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (nlvInstrumentName == null) {
        break missingId;
      }

      id = R.id.rl_tab1;
      RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.rl_tab2;
      RelativeLayout rlTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab2 == null) {
        break missingId;
      }

      id = R.id.rl_tab3;
      RelativeLayout rlTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab3 == null) {
        break missingId;
      }

      id = R.id.rl_tab4;
      RelativeLayout rlTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab4 == null) {
        break missingId;
      }

      id = R.id.rl_tab5;
      RelativeLayout rlTab5 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab5 == null) {
        break missingId;
      }

      id = R.id.rl_tab6;
      RelativeLayout rlTab6 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab6 == null) {
        break missingId;
      }

      id = R.id.rl_tab7;
      RelativeLayout rlTab7 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab7 == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel_sort;
      TextView tvCancelSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSort == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tv_tab5;
      TextView tvTab5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab5 == null) {
        break missingId;
      }

      id = R.id.tv_tab6;
      TextView tvTab6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab6 == null) {
        break missingId;
      }

      id = R.id.tv_tab7;
      TextView tvTab7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab7 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast requires rootView to be a
      // LinearLayout, and passing any other root class throws a ClassCastException here.
      return new FragmentDemoBinding((LinearLayout) rootView, dataHorizontal, flScreenType,
          headerHorizontal, ivTab1Sort, ivTab2Sort, ivTab3Sort, ivTab4Sort, ivTab5Sort, ivTab6Sort,
          ivTab7Sort, linDataContent, linHeaderContent, llTab1, llTab2, llTab3, llTab4, llTab5,
          llTab6, llTab7, nlvInstrumentName, rlTab1, rlTab2, rlTab3, rlTab4, rlTab5, rlTab6, rlTab7,
          rvData, rvType, scrollContent, tvCancelSort, tvTab1, tvTab2, tvTab3, tvTab4, tvTab5,
          tvTab6, tvTab7);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a required view that is absent from this hierarchy. The caller
    // receives no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
