/*
 * View binding for the activity_logo layout: it resolves thirteen required views under a
 * ConstraintLayout root, covering a button, a card, two text inputs, four images, one
 * LinearLayout, two RelativeLayouts and two TextViews, and keeps them as final fields. The inflate
 * overloads inflate without attaching, optionally add the root to the given parent, then delegate
 * to bind. bind walks the ids in a fixed order and stops at the first view that cannot be found,
 * throwing a NullPointerException whose message carries that id's resource name. Either all
 * thirteen references are set or no binding is returned.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

/**
 * Construction is private, so a binding exists only after bind has found every required view.
 */
public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the layout element for btn_login must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEya;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCheck;

  /**
   * Parameters come in the same order bind resolves them, which is alphabetical by id.
   */
  private ActivityLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull CardView cvLogo, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageView ivCheck, @NonNull ImageView ivEya,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPwd, @NonNull LinearLayout llPwd,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlPwd, @NonNull TextView tvAppName,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cvLogo = cvLogo;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivCheck = ivCheck;
    this.ivEya = ivEya;
    this.ivPhone = ivPhone;
    this.ivPwd = ivPwd;
    this.llPwd = llPwd;
    this.rlPhone = rlPhone;
    this.rlPwd = rlPwd;
    this.tvAppName = tvAppName;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller must set it as content or add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView is used instead, so bind is handed the layout root and not
    // the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById walks descendants, so views nested inside cv_logo or the RelativeLayouts
      // are found too.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cv_logo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_eya;
      ImageView ivEya = ViewBindings.findChildViewById(rootView, id);
      if (ivEya == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups pass.
      return new ActivityLogoBinding((ConstraintLayout) rootView, btnLogin, cvLogo, etPhone, etPwd,
          ivCheck, ivEya, ivPhone, ivPwd, llPwd, rlPhone, rlPwd, tvAppName, tvCheck);
    }
    // Reports the first missing id only; later ids are never checked once one lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
