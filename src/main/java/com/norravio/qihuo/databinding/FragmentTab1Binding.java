/*
 * Wraps an inflated fragment_tab1 layout so callers get typed references to its root LinearLayout
 * and eleven named child views instead of looking each one up. The inflate overloads inflate the
 * layout, optionally add it to a parent, and then pass the root to bind. bind resolves every child
 * by ID in a fixed order and only then builds the instance. All references are fixed at
 * construction, and getRoot returns the same root view on each call.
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

public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivMainPower;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMainPower;

  @NonNull
  public final RelativeLayout rlOptional;

  @NonNull
  public final TextView tvMainPower;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final View viewMainPower;

  @NonNull
  public final View viewOptional;

  /**
   * Private so that instances only come from bind, which has already confirmed that every argument
   * was found and is non-null.
   */
  private FragmentTab1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivMainPower, @NonNull ImageView ivSearch, @NonNull ImageView ivSet,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlMainPower,
      @NonNull RelativeLayout rlOptional, @NonNull TextView tvMainPower,
      @NonNull TextView tvOptional, @NonNull View viewMainPower, @NonNull View viewOptional) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivMainPower = ivMainPower;
    this.ivSearch = ivSearch;
    this.ivSet = ivSet;
    this.llTop = llTop;
    this.rlMainPower = rlMainPower;
    this.rlOptional = rlOptional;
    this.tvMainPower = tvMainPower;
    this.tvOptional = tvOptional;
    this.viewMainPower = viewMainPower;
    this.viewOptional = viewOptional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout root itself rather than the parent; the parent, if given, still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    // The root is attached by hand here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup either yields its view or breaks out of this labeled block; the return inside
    // runs only when all eleven are found, so the code after the block runs only for a missing
    // view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_main_power;
      ImageView ivMainPower = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPower == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      // Example: if iv_search is absent, fl_container and iv_main_power are found, the break
      // leaves id at R.id.iv_search, and no later ID is searched.
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_main_power;
      RelativeLayout rlMainPower = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPower == null) {
        break missingId;
      }

      id = R.id.rl_optional;
      RelativeLayout rlOptional = ViewBindings.findChildViewById(rootView, id);
      if (rlOptional == null) {
        break missingId;
      }

      id = R.id.tv_main_power;
      TextView tvMainPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPower == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.view_main_power;
      View viewMainPower = ViewBindings.findChildViewById(rootView, id);
      if (viewMainPower == null) {
        break missingId;
      }

      id = R.id.view_optional;
      View viewOptional = ViewBindings.findChildViewById(rootView, id);
      if (viewOptional == null) {
        break missingId;
      }

      return new FragmentTab1Binding((LinearLayout) rootView, flContainer, ivMainPower, ivSearch,
          ivSet, llTop, rlMainPower, rlOptional, tvMainPower, tvOptional, viewMainPower,
          viewOptional);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the missing
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
