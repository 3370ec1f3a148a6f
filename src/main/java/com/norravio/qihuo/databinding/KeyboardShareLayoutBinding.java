/*
 * Holds typed references to the twenty-one views of keyboard_share_layout. Most keys are TextView,
 * while add, minus, delete and hide are ImageView, so only the TextView keys offer setText. The
 * plain inflate and bind overloads supply DataBindingUtil's default component to the deprecated
 * ones. Those give R.layout.keyboard_share_layout to ViewDataBinding and return the concrete
 * subclass, which sets every field once. The root FrameLayout is not exposed here. The keypad
 * container is the keyboardShou field, under the same id that keyboard_shou_layout uses, so code
 * that finds it by R.id.keyboardShou works on either keypad.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Typed view references for keyboard_share_layout, the price keypad: four price-type keys, digits, dot, plus/minus one tick, delete, hide and confirm.
 */
public abstract class KeyboardShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView affirm;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView eight;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final ImageView hide;

  /**
   * Inner container of the keys; its id is shared with keyboard_shou_layout.
   */
  @NonNull
  public final LinearLayout keyboardShou;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView nine;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView seven;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView zero;

  /**
   * Parameters run in alphabetical field order, not keypad order, and seventeen of them are
   * TextView. A digit key passed in the wrong position compiles and runs but wires that key to the
   * wrong field. Only the concrete subclass calls this.
   */
  protected KeyboardShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, TextView affirm, ImageView delete, TextView dot, TextView eight, TextView five, TextView four, ImageView hide, LinearLayout keyboardShou, ImageView minus, TextView nine, TextView one, TextView seven, TextView six, TextView tab1, TextView tab2, TextView tab3, TextView tab4, TextView three, TextView two, TextView zero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.affirm = affirm;
    this.delete = delete;
    this.dot = dot;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.hide = hide;
    this.keyboardShou = keyboardShou;
    this.minus = minus;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  /**
   * With attachToRoot false the parent provides layout params only, and the keypad is not added to
   * it.
   */
  @NonNull
  public static KeyboardShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static KeyboardShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeyboardShareLayoutBinding>inflateInternal(inflater, R.layout.keyboard_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static KeyboardShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not applied by the inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static KeyboardShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeyboardShareLayoutBinding>inflateInternal(inflater, R.layout.keyboard_share_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from keyboard_share_layout, because the result is
   * cast to this type.
   */
  public static KeyboardShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static KeyboardShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeyboardShareLayoutBinding)bind(component, view, R.layout.keyboard_share_layout);
  }
}
