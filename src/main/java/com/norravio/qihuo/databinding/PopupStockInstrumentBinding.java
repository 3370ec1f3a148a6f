/*
 * Binds the views of the popup_stock_instrument layout, which is a root LinearLayout holding one
 * close ImageView and nineteen TextViews. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both routes end in bind, which looks
 * up every child by id and only then calls the private constructor, so a returned binding always
 * has all of its fields non-null. If a child is missing, construction stops with an exception that
 * names the absent id.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances only
 * hold view references, and only bind creates them.
 */
public final class PopupStockInstrumentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it is
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Close icon found under R.id.iv_close. No listener is set here, so any click behaviour has to
   * be added by the caller.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The nineteen value fields map to R.id.tv_value1 through R.id.tv_value19. They are declared,
   * passed and looked up in string order (1, then 10 to 19, then 2 to 9), so tvValue10 sits
   * between tvValue1 and tvValue11 in the constructor.
   */
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue10;

  @NonNull
  public final TextView tvValue11;

  @NonNull
  public final TextView tvValue12;

  @NonNull
  public final TextView tvValue13;

  @NonNull
  public final TextView tvValue14;

  @NonNull
  public final TextView tvValue15;

  @NonNull
  public final TextView tvValue16;

  @NonNull
  public final TextView tvValue17;

  @NonNull
  public final TextView tvValue18;

  @NonNull
  public final TextView tvValue19;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvValue9;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order must match the argument list at the end of bind exactly: all value parameters share the
   * TextView type, so a swap would still compile.
   */
  private PopupStockInstrumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvValue1, @NonNull TextView tvValue10, @NonNull TextView tvValue11,
      @NonNull TextView tvValue12, @NonNull TextView tvValue13, @NonNull TextView tvValue14,
      @NonNull TextView tvValue15, @NonNull TextView tvValue16, @NonNull TextView tvValue17,
      @NonNull TextView tvValue18, @NonNull TextView tvValue19, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5,
      @NonNull TextView tvValue6, @NonNull TextView tvValue7, @NonNull TextView tvValue8,
      @NonNull TextView tvValue9) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvValue1 = tvValue1;
    this.tvValue10 = tvValue10;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue13 = tvValue13;
    this.tvValue14 = tvValue14;
    this.tvValue15 = tvValue15;
    this.tvValue16 = tvValue16;
    this.tvValue17 = tvValue17;
    this.tvValue18 = tvValue18;
    this.tvValue19 = tvValue19;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor sized against any container.
   * The caller places the root itself.
   */
  @NonNull
  public static PopupStockInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, appends it to parent. attachToParent
   * true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static PopupStockInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root itself rather
    // than parent. The explicit addView below then does the attaching, and bind always receives
    // the popup's own root.
    View root = inflater.inflate(R.layout.popup_stock_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id in a fixed order, and builds the binding only
   * when all twenty are found.
   */
  @NonNull
  public static PopupStockInstrumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was
    // just searched, so the code after the block knows which view was missing. Success returns
    // from inside the block.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value10;
      TextView tvValue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue10 == null) {
        break missingId;
      }

      id = R.id.tv_value11;
      TextView tvValue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue11 == null) {
        break missingId;
      }

      id = R.id.tv_value12;
      TextView tvValue12 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue12 == null) {
        break missingId;
      }

      id = R.id.tv_value13;
      TextView tvValue13 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue13 == null) {
        break missingId;
      }

      id = R.id.tv_value14;
      TextView tvValue14 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue14 == null) {
        break missingId;
      }

      id = R.id.tv_value15;
      TextView tvValue15 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue15 == null) {
        break missingId;
      }

      id = R.id.tv_value16;
      TextView tvValue16 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue16 == null) {
        break missingId;
      }

      id = R.id.tv_value17;
      TextView tvValue17 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue17 == null) {
        break missingId;
      }

      id = R.id.tv_value18;
      TextView tvValue18 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue18 == null) {
        break missingId;
      }

      id = R.id.tv_value19;
      TextView tvValue19 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue19 == null) {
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

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_value7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tv_value8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      id = R.id.tv_value9;
      TextView tvValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue9 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException, even if all children were found.
      return new PopupStockInstrumentBinding((LinearLayout) rootView, ivClose, tvValue1, tvValue10,
          tvValue11, tvValue12, tvValue13, tvValue14, tvValue15, tvValue16, tvValue17, tvValue18,
          tvValue19, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8, tvValue9
          );
    }
    // Turns the numeric id of the first missing view, in lookup order, into its resource name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
