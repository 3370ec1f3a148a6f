/*
 * Declares the typed view fields for the fragment_price_time_trigger layout, together with the
 * static entry points that create a binding for it through the data binding library. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's resource
 * ID. The library then returns the concrete subclass registered for that layout, which fills these
 * fields through the protected constructor. Two of the fields hold nested bindings for included
 * keyboard layouts rather than plain views.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.R;

/**
 * Abstract, with no binding logic of its own; instances come only from the factory methods below.
 */
public abstract class FragmentPriceTimeTriggerBinding extends ViewDataBinding {
  @NonNull
  public final TextView dangri;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView dayu;

  @NonNull
  public final TextView dayu1;

  @NonNull
  public final TextView fan;

  @NonNull
  public final TextView instrumentId;

  @NonNull
  public final TextView instrumentName;

  @NonNull
  public final TextView kai;

  @Nullable
  public final KeyboardShareLayoutBinding keyboardShare;

  @Nullable
  public final KeyboardShouLayoutBinding keyboardShou;

  @NonNull
  public final TextView lastPrice;

  @NonNull
  public final EditText lastPrice2;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView lowerLimitPrice;

  @NonNull
  public final TextView maichu;

  @NonNull
  public final TextView mairu;

  @NonNull
  public final TextView ping;

  @NonNull
  public final EditText priceLl;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final EditText shouTv;

  @NonNull
  public final TextView tvAnnotation;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView upperLimitPrice;

  @NonNull
  public final TextView xiaoyu;

  @NonNull
  public final TextView xiaoyu1;

  @NonNull
  public final TextView yongjiu;

  @NonNull
  public final ImageView zhu;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may track; the view arguments arrive already cast by the subclass.
   */
  protected FragmentPriceTimeTriggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dangri, TextView dataTv, TextView dayu, TextView dayu1,
      TextView fan, TextView instrumentId, TextView instrumentName, TextView kai,
      KeyboardShareLayoutBinding keyboardShare, KeyboardShouLayoutBinding keyboardShou,
      TextView lastPrice, EditText lastPrice2, LinearLayout llPrice, LinearLayout llTime,
      TextView lowerLimitPrice, TextView maichu, TextView mairu, TextView ping, EditText priceLl,
      LinearLayout searchLl, EditText shouTv, TextView tvAnnotation, TextView tvCreate,
      TextView upperLimitPrice, TextView xiaoyu, TextView xiaoyu1, TextView yongjiu, ImageView zhu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dangri = dangri;
    this.dataTv = dataTv;
    this.dayu = dayu;
    this.dayu1 = dayu1;
    this.fan = fan;
    this.instrumentId = instrumentId;
    this.instrumentName = instrumentName;
    this.kai = kai;
    this.keyboardShare = keyboardShare;
    this.keyboardShou = keyboardShou;
    this.lastPrice = lastPrice;
    this.lastPrice2 = lastPrice2;
    this.llPrice = llPrice;
    this.llTime = llTime;
    this.lowerLimitPrice = lowerLimitPrice;
    this.maichu = maichu;
    this.mairu = mairu;
    this.ping = ping;
    this.priceLl = priceLl;
    this.searchLl = searchLl;
    this.shouTv = shouTv;
    this.tvAnnotation = tvAnnotation;
    this.tvCreate = tvCreate;
    this.upperLimitPrice = upperLimitPrice;
    this.xiaoyu = xiaoyu;
    this.xiaoyu1 = xiaoyu1;
    this.yongjiu = yongjiu;
    this.zhu = zhu;
  }

  @NonNull
  public static FragmentPriceTimeTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceTimeTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout with attachToRoot as given and binds the layout's own root.
    return ViewDataBinding.<FragmentPriceTimeTriggerBinding>inflateInternal(inflater, R.layout.fragment_price_time_trigger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceTimeTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceTimeTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPriceTimeTriggerBinding>inflateInternal(inflater, R.layout.fragment_price_time_trigger, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_price_time_trigger layout.
   */
  public static FragmentPriceTimeTriggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceTimeTriggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding class from the layout ID, and the cast relies on that class
    // extending this one.
    return (FragmentPriceTimeTriggerBinding)bind(component, view, R.layout.fragment_price_time_trigger);
  }
}
