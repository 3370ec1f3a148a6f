/*
 * Holds the views of the activity_optional_setting layout: a button, an included header, an
 * ImageView, two LinearLayouts and a RecyclerView. inflate builds the layout and passes its root
 * to bind. bind looks up each required child by id and returns a fully populated instance.
 * Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

public final class ActivityOptionalSettingBinding implements ViewBinding {
  /**
   * bind casts the received root to RelativeLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * Holds a binding built from the view with id header, not the raw view.
   */
  @NonNull
  public final NavigationViewLayoutBinding header;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final LinearLayout llHeadTop;

  @NonNull
  public final RecyclerView rvSet;

  private ActivityOptionalSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull NavigationViewLayoutBinding header,
      @NonNull ImageView ivAllCheck, @NonNull LinearLayout llAllCheck,
      @NonNull LinearLayout llHeadTop, @NonNull RecyclerView rvSet) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.header = header;
    this.ivAllCheck = ivAllCheck;
    this.llAllCheck = llAllCheck;
    this.llHeadTop = llHeadTop;
    this.rvSet = rvSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, so bind always gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_optional_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionalSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if btn_delete is
    // present but header is missing, id is R.id.header at the break, and no header binding is ever
    // created.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wraps the found header view in the binding type that the header field holds.
      NavigationViewLayoutBinding binding_header = NavigationViewLayoutBinding.bind(header);

      id = R.id.iv_all_check;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.ll_all_check;
      LinearLayout llAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.ll_head_top;
      LinearLayout llHeadTop = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTop == null) {
        break missingId;
      }

      id = R.id.rv_set;
      RecyclerView rvSet = ViewBindings.findChildViewById(rootView, id);
      if (rvSet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityOptionalSettingBinding((RelativeLayout) rootView, btnDelete,
          binding_header, ivAllCheck, llAllCheck, llHeadTop, rvSet);
    }
    // Reached only through a break; the resource name of the last id tried makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
