/*
 * Finds the views of the fragment_tab3 layout once and keeps them in final typed fields, so
 * callers reach each view without repeated lookups. Instances come only from the static factories:
 * inflate builds the view tree from the layout and hands it to bind, and bind searches that tree
 * for every required id before passing all of them to the private constructor. The binding keeps
 * no state beyond these references. A tree that lacks any listed id raises an exception instead of
 * yielding a partial binding.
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

/**
 * View binding for fragment_tab3, the "我的" tab: the header with avatar and name, the three account
 * figures, the menu rows and the version text.
 */
public final class FragmentTab3Binding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to LinearLayout, so the layout's root
   * element has to be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSurname;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llCkjsd;

  @NonNull
  public final LinearLayout llMySet;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llZijin;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found; the fields are final and never change afterwards.
   */
  private FragmentTab3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSurname,
      @NonNull ImageView ivBg, @NonNull LinearLayout llCkjsd, @NonNull LinearLayout llMySet,
      @NonNull LinearLayout llName, @NonNull LinearLayout llReturn, @NonNull LinearLayout llZijin,
      @NonNull TextView tvDescribe, @NonNull TextView tvUserName, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.flSurname = flSurname;
    this.ivBg = ivBg;
    this.llCkjsd = llCkjsd;
    this.llMySet = llMySet;
    this.llName = llName;
    this.llReturn = llReturn;
    this.llZijin = llZijin;
    this.tvDescribe = tvDescribe;
    this.tvUserName = tvUserName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns exactly the view that bind received, which is the inflated root when the binding came
   * from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens separately below, so the inflater
    // returns the layout's own root rather than the parent, which is what bind needs; passing
    // parent still lets the inflater create matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_tab3, parent, false);
    // Attaching requires a non-null parent; the Nullable parent is only meant to be null when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab3Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when one fails the break leaves it
    // naming the missing view for the message.
    int id;
    // Leaving this labelled block through break is the only way to reach the exception; when every
    // lookup succeeds the method returns from inside it.
    missingId: {
      id = R.id.fl_surname;
      FrameLayout flSurname = ViewBindings.findChildViewById(rootView, id);
      if (flSurname == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_ckjsd;
      LinearLayout llCkjsd = ViewBindings.findChildViewById(rootView, id);
      if (llCkjsd == null) {
        break missingId;
      }

      id = R.id.ll_my_set;
      LinearLayout llMySet = ViewBindings.findChildViewById(rootView, id);
      if (llMySet == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_zijin;
      LinearLayout llZijin = ViewBindings.findChildViewById(rootView, id);
      if (llZijin == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reaching this point means all thirteen child lookups found a view, so every constructor
      // argument is non-null.
      return new FragmentTab3Binding((LinearLayout) rootView, flSurname, ivBg, llCkjsd, llMySet,
          llName, llReturn, llZijin, tvDescribe, tvUserName, tvValue1, tvValue2, tvValue3,
          tvVersion);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so a missing
    // version text is reported with a name ending in id/tv_version instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
