/*
 * Holds typed references to the views of the fragment_main_strength layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or hand
 * an existing root to bind. Both paths end in bind, which looks up each required view by id in a
 * fixed order and passes the views positionally to the private constructor. The first id that
 * cannot be found stops the lookup and is reported by name in a NullPointerException, so a
 * returned binding has every field non-null. The fields are final and set once, so a binding
 * describes one inflated view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;
import com.norravio.qihuo.view.CustomizeScrollView;

public final class FragmentMainStrengthBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the view it was given, so
   * the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FrameLayout flScreenType;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * Declared with the project's own scroll view type, so the element with this id must be that
   * class or a subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomizeScrollView headScrollView;

  /**
   * The seven ivTabNSort image views are numbered 1 to 7 and match the ids iv_tab1_sort through
   * iv_tab7_sort one to one, and so do the llTab, rlTab and tvTab groups that follow.
   */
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

  /**
   * Typed as plain View, so the element with id line may be of any view class.
   */
  @NonNull
  public final View line;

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

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCancelSort;

  /**
   * tvCancelSort and tvNoData sit outside the numbered tab groups and are looked up just before
   * the tab titles.
   */
  @NonNull
  public final TextView tvNoData;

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
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly. Swapping two TextViews, for example tvTab1 and tvTab2, would still compile but
   * bind each field to the other's view.
   */
  private FragmentMainStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull FrameLayout flScreenType,
      @NonNull LinearLayout headLayout, @NonNull CustomizeScrollView headScrollView,
      @NonNull ImageView ivTab1Sort, @NonNull ImageView ivTab2Sort, @NonNull ImageView ivTab3Sort,
      @NonNull ImageView ivTab4Sort, @NonNull ImageView ivTab5Sort, @NonNull ImageView ivTab6Sort,
      @NonNull ImageView ivTab7Sort, @NonNull View line, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3, @NonNull LinearLayout llTab4,
      @NonNull LinearLayout llTab5, @NonNull LinearLayout llTab6, @NonNull LinearLayout llTab7,
      @NonNull RelativeLayout rlTab1, @NonNull RelativeLayout rlTab2, @NonNull RelativeLayout rlTab3,
      @NonNull RelativeLayout rlTab4, @NonNull RelativeLayout rlTab5, @NonNull RelativeLayout rlTab6,
      @NonNull RelativeLayout rlTab7, @NonNull RecyclerView rvType,
      @NonNull TextView tvCancelSort, @NonNull TextView tvNoData, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
      @NonNull TextView tvTab5, @NonNull TextView tvTab6, @NonNull TextView tvTab7) {
    // Only stores references and sets no listener or state, so any setup belongs to the caller
    // after bind returns.
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.flScreenType = flScreenType;
    this.headLayout = headLayout;
    this.headScrollView = headScrollView;
    this.ivTab1Sort = ivTab1Sort;
    this.ivTab2Sort = ivTab2Sort;
    this.ivTab3Sort = ivTab3Sort;
    this.ivTab4Sort = ivTab4Sort;
    this.ivTab5Sort = ivTab5Sort;
    this.ivTab6Sort = ivTab6Sort;
    this.ivTab7Sort = ivTab7Sort;
    this.line = line;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.llTab5 = llTab5;
    this.llTab6 = llTab6;
    this.llTab7 = llTab7;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.rlTab4 = rlTab4;
    this.rlTab5 = rlTab5;
    this.rlTab6 = rlTab6;
    this.rlTab7 = rlTab7;
    this.rvType = rvType;
    this.tvCancelSort = tvCancelSort;
    this.tvNoData = tvNoData;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.tvTab6 = tvTab6;
    this.tvTab7 = tvTab7;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout rather than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentMainStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // The parent is still used to build layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_strength, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here, after the view has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up 36 child ids one at a time and stops at the first missing one. A layout missing
   * several views therefore reports only the earliest in this order.
   */
  @NonNull
  public static FragmentMainStrengthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The result goes into a typed local, so a view found under the id but of another class
      // throws a ClassCastException rather than being treated as missing.
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_screen_type;
      FrameLayout flScreenType = ViewBindings.findChildViewById(rootView, id);
      if (flScreenType == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headScrollView;
      CustomizeScrollView headScrollView = ViewBindings.findChildViewById(rootView, id);
      if (headScrollView == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_cancel_sort;
      TextView tvCancelSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSort == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      // For example, if the layout has tv_tab1 but not tv_tab2, the check above passes, this
      // lookup returns null, the block is left with id equal to R.id.tv_tab2, and the message
      // names tv_tab2.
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

      // Reached only when all 36 lookups succeeded. The cast of rootView throws a
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentMainStrengthBinding((LinearLayout) rootView, contentRecyclerView,
          flScreenType, headLayout, headScrollView, ivTab1Sort, ivTab2Sort, ivTab3Sort, ivTab4Sort,
          ivTab5Sort, ivTab6Sort, ivTab7Sort, line, llTab1, llTab2, llTab3, llTab4, llTab5, llTab6,
          llTab7, rlTab1, rlTab2, rlTab3, rlTab4, rlTab5, rlTab6, rlTab7, rvType, tvCancelSort,
          tvNoData, tvTab1, tvTab2, tvTab3, tvTab4, tvTab5, tvTab6, tvTab7);
    }
    // getResourceName yields the full package:type/entry form, for example ending in id/tv_tab2.
    // It throws Resources.NotFoundException itself if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception straight from inflate or bind, with no binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
