/*
 * Binds the dialog_content_screen layout: a RelativeLayout root holding a CardView, a line view, a
 * LinearLayout and two TextViews. bind looks each one up by id in a fixed order. It either returns
 * a binding holding all five or throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

public final class DialogContentScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvContent;

  /**
   * Typed as plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddSelect;

  @NonNull
  public final TextView tvTakeOrder;

  private DialogContentScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvContent, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull TextView tvAddSelect, @NonNull TextView tvTakeOrder) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.line = line;
    this.llContent = llContent;
    this.tvAddSelect = tvAddSelect;
    this.tvTakeOrder = tvTakeOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view by hand when asked; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed; the
    // labelled block lets each miss jump straight to the error path.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_add_select;
      TextView tvAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSelect == null) {
        break missingId;
      }

      id = R.id.tv_take_order;
      TextView tvTakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new DialogContentScreenBinding((RelativeLayout) rootView, cvContent, line, llContent,
          tvAddSelect, tvTakeOrder);
    }
    // Example: if R.id.line is absent, cv_content is found first, id then holds R.id.line, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
