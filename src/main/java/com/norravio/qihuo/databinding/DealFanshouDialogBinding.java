/*
 * Declares the data-binding type for the deal_fanshou_dialog layout: its view fields, a nested
 * KeyboardShouLayoutBinding for an included layout, and static factory methods. The abstract class
 * holds no binding logic. inflateInternal and bind hand back a concrete subclass that the
 * data-binding library picks from the layout id. The non-deprecated overloads pass
 * DataBindingUtil's default component, and the deprecated ones take a component explicitly.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.norravio.qihuo.R;

public abstract class DealFanshouDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout Rl;

  @NonNull
  public final SuperTextView cancel;

  @NonNull
  public final SuperTextView confirm;

  @NonNull
  public final RelativeLayout contentRl;

  /**
   * A full binding object for the included keyboard layout, not a plain view; its own fields reach
   * that layout's children.
   */
  @NonNull
  public final KeyboardShouLayoutBinding keyboardShou;

  @NonNull
  public final EditText shouTv;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the concrete
   * subclass passes 1, for the nested keyboard binding.
   */
  protected DealFanshouDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout Rl, SuperTextView cancel, SuperTextView confirm, RelativeLayout contentRl,
      KeyboardShouLayoutBinding keyboardShou, EditText shouTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Rl = Rl;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentRl = contentRl;
    this.keyboardShou = keyboardShou;
    this.shouTv = shouTv;
    this.title = title;
  }

  @NonNull
  public static DealFanshouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealFanshouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the result
    // is typed as this abstract class.
    return ViewDataBinding.<DealFanshouDialogBinding>inflateInternal(inflater, R.layout.deal_fanshou_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DealFanshouDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealFanshouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<DealFanshouDialogBinding>inflateInternal(inflater, R.layout.deal_fanshou_dialog, null, false, component);
  }

  public static DealFanshouDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealFanshouDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class registered for
    // deal_fanshou_dialog before the cast.
    return (DealFanshouDialogBinding)bind(component, view, R.layout.deal_fanshou_dialog);
  }
}
