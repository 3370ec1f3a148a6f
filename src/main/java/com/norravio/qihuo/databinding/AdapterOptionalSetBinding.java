/*
 * Wraps one inflated adapter_optional_set layout, giving callers its root LinearLayout and eight
 * child views as final fields so they need not look views up again. Both inflate overloads end in
 * bind, and callers holding an existing view call bind directly. bind resolves each child by id in
 * a fixed order and builds the instance through the private constructor. If any child is not
 * found, binding stops with a NullPointerException naming that resource, so a returned binding has
 * every field set.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

public final class AdapterOptionalSetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMove;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private AdapterOptionalSetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMove,
      @NonNull FrameLayout flTop, @NonNull ImageView ivCheck, @NonNull ImageView ivMain,
      @NonNull ImageView ivTop, @NonNull LinearLayout llCheck, @NonNull TextView tvCode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flMove = flMove;
    this.flTop = flTop;
    this.ivCheck = ivCheck;
    this.ivMain = ivMain;
    this.ivTop = ivTop;
    this.llCheck = llCheck;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOptionalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOptionalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards. That
    // way root is the layout's own top view, which bind casts to LinearLayout, and not the parent.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_optional_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOptionalSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labelled block: a failed lookup breaks out, skips the constructor and falls through to the
    // error path with id still holding the view that was not found. Lookups run in field order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.fl_move;
      FrameLayout flMove = ViewBindings.findChildViewById(rootView, id);
      if (flMove == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new AdapterOptionalSetBinding((LinearLayout) rootView, flMove, flTop, ivCheck, ivMain,
          ivTop, llCheck, tvCode, tvName);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
