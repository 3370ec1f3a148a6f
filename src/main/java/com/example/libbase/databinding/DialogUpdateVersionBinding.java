/*
 * Wraps the views of the update-version dialog layout in typed fields so callers skip repeated
 * lookups. Both inflate overloads end in bind, as does any caller holding an existing root; bind
 * resolves all six child views and fails fast with the resource name of the first one it cannot
 * find.
 */
package com.example.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.libbase.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvProgressBar;

  @NonNull
  public final TextView tvUpdate;

  private DialogUpdateVersionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
      @NonNull ProgressBar pbProgressBar, @NonNull RelativeLayout rlProgress,
      @NonNull RecyclerView rvContent, @NonNull TextView tvProgressBar,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.pbProgressBar = pbProgressBar;
    this.rlProgress = rlProgress;
    this.rvContent = rvContent;
    this.tvProgressBar = tvProgressBar;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout attributes get no layout params to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attachToRoot stays
    // false so inflate returns the layout's own root rather than the parent, and attaching is left
    // to addView when asked.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found; the order of the checks decides which view is reported when
    // several are missing.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress_bar;
      TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((RelativeLayout) rootView, ivTop, pbProgressBar,
          rlProgress, rvContent, tvProgressBar, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
