/*
 * Binds the deal_operate_dialogt layout. It exposes the RelativeLayout root a second time as Rl,
 * along with two SuperTextViews, a content RelativeLayout, an ImageView inside a LinearLayout, and
 * four tab TextViews. The inflate overloads inflate the layout detached, optionally add it to the
 * parent, and pass it to bind. bind takes Rl from the root itself and looks up the other nine
 * children by id in declaration order. The first one not found ends binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.norravio.qihuo.R;

public final class DealOperateDialogtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout Rl;

  @NonNull
  public final SuperTextView cancel;

  @NonNull
  public final SuperTextView confirm;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llCloseDialog;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  /**
   * Private; only bind calls it, after all nine child lookups have succeeded.
   */
  private DealOperateDialogtBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Rl,
      @NonNull SuperTextView cancel, @NonNull SuperTextView confirm,
      @NonNull RelativeLayout contentRl, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout llCloseDialog, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull TextView tab3, @NonNull TextView tab4) {
    this.rootView = rootView;
    this.Rl = Rl;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentRl = contentRl;
    this.ivCloseDialog = ivCloseDialog;
    this.llCloseDialog = llCloseDialog;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealOperateDialogtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealOperateDialogtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the layout's own RelativeLayout. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.deal_operate_dialogt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealOperateDialogtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out with id holding that view, skipping the constructor.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout Rl = (RelativeLayout) rootView;

      id = R.id.cancel;
      // findChildViewById searches below rootView, so the root itself is not a candidate; that is
      // why Rl is taken by cast above.
      SuperTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      SuperTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentRl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_close_dialog;
      LinearLayout llCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (llCloseDialog == null) {
        break missingId;
      }

      // The four tabs are checked in order; if tab3 is absent, tab1 and tab2 are found first and
      // the error names tab3.
      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      TextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // rootView and Rl are passed as the same instance, so getRoot() and Rl refer to the same
      // view.
      return new DealOperateDialogtBinding((RelativeLayout) rootView, Rl, cancel, confirm,
          contentRl, ivCloseDialog, llCloseDialog, tab1, tab2, tab3, tab4);
    }
    // Only reached through a break, so id is always the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
