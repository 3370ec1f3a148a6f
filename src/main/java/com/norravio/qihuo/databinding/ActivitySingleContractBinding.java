/*
 * Gives typed, final access to the views of the activity_single_contract layout, so callers look
 * each id up once rather than on every use. Every instance is built by bind, which callers reach
 * either directly with an existing view or through inflate, which first inflates the layout
 * resource and can add it to a parent. bind checks the required ids in a fixed order under the
 * root and stops at the first one it cannot find, throwing an exception that names that id. When
 * every id is found, it casts the root and passes all the views to the private constructor, and
 * the fields never change after that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so no field
 * of a constructed instance is null.
 */
public final class ActivitySingleContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flLightningOrder;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCustomSelect;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llSelectInstrument;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The view under rl_optional is read as a LinearLayout, so the layout must place a LinearLayout
   * or a subclass there, or bind fails with a ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout rlOptional;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvOptional;

  private ActivitySingleContractBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flLightningOrder, @NonNull ImageView imgBack,
      @NonNull ImageView ivCustomSelect, @NonNull ImageView ivItem1, @NonNull ImageView ivItem2,
      @NonNull ImageView ivItem3, @NonNull ImageView ivMain, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem3, @NonNull LinearLayout llSelectInstrument,
      @NonNull LinearLayout llTop, @NonNull LinearLayout rlOptional, @NonNull TextView tvCode,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
      @NonNull TextView tvOptional) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flContainer = flContainer;
    this.flLightningOrder = flLightningOrder;
    this.imgBack = imgBack;
    this.ivCustomSelect = ivCustomSelect;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivMain = ivMain;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llSelectInstrument = llSelectInstrument;
    this.llTop = llTop;
    this.rlOptional = rlOptional;
    this.tvCode = tvCode;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvOptional = tvOptional;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
    // the root without casting it.
    return rootView;
  }

  @NonNull
  public static ActivitySingleContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives that root; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_single_contract, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, because addView is called on
      // it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks to the error path below with id still holding the id
    // that failed. The return at the end of the block is reached only when all twenty-two lookups
    // found a view.
    missingId: {
      id = R.id.fl_back;
      // findChildViewById is generic, so the declared local type acts as a cast: a view of another
      // class under this id throws ClassCastException here instead of yielding null.
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        // Lookups run in the same order as the fields, so when several ids are missing, only the
        // first in this sequence is reported.
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_lightning_order;
      FrameLayout flLightningOrder = ViewBindings.findChildViewById(rootView, id);
      if (flLightningOrder == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_custom_select;
      ImageView ivCustomSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomSelect == null) {
        break missingId;
      }

      id = R.id.iv_item1;
      ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.iv_item2;
      ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.iv_item3;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_select_instrument;
      LinearLayout llSelectInstrument = ViewBindings.findChildViewById(rootView, id);
      if (llSelectInstrument == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_optional;
      LinearLayout rlOptional = ViewBindings.findChildViewById(rootView, id);
      if (rlOptional == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; a layout with a different root class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySingleContractBinding((RelativeLayout) rootView, flBack, flContainer,
          flLightningOrder, imgBack, ivCustomSelect, ivItem1, ivItem2, ivItem3, ivMain, ivSearch,
          llBottom, llItem1, llItem2, llItem3, llSelectInstrument, llTop, rlOptional, tvCode,
          tvItem1, tvItem2, tvItem3, tvOptional);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tv_code yields a message ending in "id/tv_code".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a binding either has every view or the call ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
