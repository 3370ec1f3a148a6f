/*
 * Binds the adapter_transaction_details layout: a RelativeLayout root, a LinearLayout and six
 * TextViews, held as final fields. Callers use either inflate overload, both of which route
 * through bind, or call bind on a view they already have. bind looks up the seven children in a
 * fixed order and returns a fully populated binding. It stops at the first absent id with a
 * NullPointerException carrying that resource name.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

public final class AdapterTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvHourMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; bind is the only caller, and it passes arguments only after every lookup has
   * succeeded.
   */
  private AdapterTransactionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvHourMinute, @NonNull TextView tvName,
      @NonNull TextView tvNameNum, @NonNull TextView tvNum, @NonNull TextView tvSecond,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvHourMinute = tvHourMinute;
    this.tvName = tvName;
    this.tvNameNum = tvNameNum;
    this.tvNum = tvNum;
    this.tvSecond = tvSecond;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the returned root is
    // not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it, even though attaching is
    // left to addView below. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransactionDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order: llContent, tvHourMinute, tvName, tvNameNum, tvNum, tvSecond, tvValue. If, say, tvNum
    // is missing, the loop breaks after four successful lookups and id names tv_num.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_hour_minute;
      TextView tvHourMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHourMinute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_num;
      TextView tvNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout.
      return new AdapterTransactionDetailsBinding((RelativeLayout) rootView, llContent,
          tvHourMinute, tvName, tvNameNum, tvNum, tvSecond, tvValue);
    }
    // Only reached through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
