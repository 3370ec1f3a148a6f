/*
 * View binding for the activity_hang_qing_set layout: it finds nine required descendants of a
 * LinearLayout root, two EditTexts, two LinearLayouts, four TextViews and an included header, and
 * exposes them as final fields. The inflate methods inflate the layout without attaching it, add
 * it to the parent when asked, and then call bind. bind looks the ids up one at a time in a fixed
 * order and breaks out at the first absence, throwing a NullPointerException that carries that
 * id's resource name.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

/**
 * Instances are built only by bind, which checks every field before the private constructor runs.
 */
public final class ActivityHangQingSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSunNum;

  @NonNull
  public final EditText etYingNum;

  /**
   * A nested binding for the included header, so its views are reached through this field.
   */
  @NonNull
  public final NavigationViewLayoutBinding header;

  @NonNull
  public final LinearLayout llProfitLoss;

  @NonNull
  public final LinearLayout llTabHeadSet;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  /**
   * Argument order follows the order bind finds the views; reordering here requires the same
   * change at the call in bind.
   */
  private ActivityHangQingSetBinding(@NonNull LinearLayout rootView, @NonNull EditText etSunNum,
      @NonNull EditText etYingNum, @NonNull NavigationViewLayoutBinding header,
      @NonNull LinearLayout llProfitLoss, @NonNull LinearLayout llTabHeadSet,
      @NonNull TextView tvAttention, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3) {
    this.rootView = rootView;
    this.etSunNum = etSunNum;
    this.etYingNum = etYingNum;
    this.header = header;
    this.llProfitLoss = llProfitLoss;
    this.llTabHeadSet = llTabHeadSet;
    this.tvAttention = tvAttention;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHangQingSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHangQingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets this layout's root; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hang_qing_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHangQingSetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.et_sun_num;
      // EditText fields are resolved first; a missing et_sun_num ends bind before any other
      // lookup.
      EditText etSunNum = ViewBindings.findChildViewById(rootView, id);
      if (etSunNum == null) {
        break missingId;
      }

      id = R.id.et_ying_num;
      EditText etYingNum = ViewBindings.findChildViewById(rootView, id);
      if (etYingNum == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is converted into its own binding right after its root view is
      // confirmed present.
      NavigationViewLayoutBinding binding_header = NavigationViewLayoutBinding.bind(header);

      id = R.id.ll_profit_loss;
      LinearLayout llProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (llProfitLoss == null) {
        break missingId;
      }

      id = R.id.ll_tab_head_set;
      LinearLayout llTabHeadSet = ViewBindings.findChildViewById(rootView, id);
      if (llTabHeadSet == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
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

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // rather than the missing-id error.
      return new ActivityHangQingSetBinding((LinearLayout) rootView, etSunNum, etYingNum,
          binding_header, llProfitLoss, llTabHeadSet, tvAttention, tvItem1, tvItem2, tvItem3);
    }
    // The message is built from the id left by the last lookup, e.g. a missing tv_item2 reports
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
