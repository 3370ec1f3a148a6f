/*
 * Declares the typed view holder for the fragment_tab2 layout on top of the data binding runtime.
 * It has a public final field for each view with an ID, plus two nested bindings for the included
 * keyboard layouts. The class is abstract: the concrete subclass finds the views and passes them
 * up through the protected constructor. The static inflate and bind overloads here pick the layout
 * resource and a binding component, then delegate to ViewDataBinding. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), and the overloads that take a component
 * are marked deprecated.
 */
package com.norravio.qihuo.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.norravio.qihuo.R;
import com.norravio.qihuo.ui.tab2.utilstwo.NonSwipeableViewPager;

/**
 * Suppresses the restricted-API lint check, which reports the ViewDataBinding members this class
 * calls: the protected constructor, inflateInternal and the static bind.
 */
@SuppressLint("RestrictedApi")
public abstract class FragmentTab2Binding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView addOld;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final TextView balanceUsageRate;

  @NonNull
  public final LinearLayout buy;

  @NonNull
  public final TextView buy1;

  @NonNull
  public final TextView buy2;

  @NonNull
  public final TextView earnestMoney;

  @NonNull
  public final LinearLayout fAKLl;

  @NonNull
  public final ImageView fAKIv;

  @NonNull
  public final LinearLayout fOKLl;

  @NonNull
  public final ImageView fOKIv;

  @NonNull
  public final LinearLayout flat;

  @NonNull
  public final TextView flat1;

  @NonNull
  public final TextView flat2;

  @NonNull
  public final TextView instrumentName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivProfitLoss;

  /**
   * A nested binding for an included layout rather than a single view; the subclass registers it
   * so that invalidation, pending-binding checks and the lifecycle owner also reach it.
   */
  @NonNull
  public final KeyboardShareLayoutBinding keyboardShare;

  /**
   * The second nested binding, treated the same way as keyboardShare throughout the subclass.
   */
  @NonNull
  public final KeyboardShouLayoutBinding keyboardShou;

  @NonNull
  public final RelativeLayout llTip;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView minusOld;

  @NonNull
  public final LinearLayout priceAll;

  /**
   * Typed as EditText, so this field and shouTv accept user input, unlike the TextView fields
   * around them.
   */
  @NonNull
  public final EditText priceLl;

  @NonNull
  public final LinearLayout sell;

  @NonNull
  public final TextView sell1;

  @NonNull
  public final TextView sell2;

  @NonNull
  public final LinearLayout shouAll;

  @NonNull
  public final TextView shouLeft;

  @NonNull
  public final TextView shouRight;

  @NonNull
  public final EditText shouTv;

  @NonNull
  public final ShapeableImageView sivCloud;

  @NonNull
  public final ShapeableImageView sivProfitLoss;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final TextView totalEquity;

  @NonNull
  public final TextView tvDt;

  @NonNull
  public final TextView tvDtValue;

  @NonNull
  public final TextView tvMaiy;

  @NonNull
  public final TextView tvMaiyValue;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvMyValue;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvZd;

  @NonNull
  public final TextView tvZdValue;

  @NonNull
  public final TextView tvZg;

  @NonNull
  public final TextView tvZgValue;

  @NonNull
  public final TextView tvZt;

  @NonNull
  public final TextView tvZtValue;

  /**
   * Typed as the app's NonSwipeableViewPager, so the view with the viewPager ID must be of that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Parameter order differs from field order in places: fAKIv comes before fAKLl, and fOKIv before
   * fOKLl. The subclass passes its arguments by position, so any reordering here must be matched
   * there. _localFieldCount tells the base class how many observable local fields the subclass
   * tracks.
   */
  protected FragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView addOld, TextView availableBalance, TextView balanceUsageRate,
      LinearLayout buy, TextView buy1, TextView buy2, TextView earnestMoney, ImageView fAKIv,
      LinearLayout fAKLl, ImageView fOKIv, LinearLayout fOKLl, LinearLayout flat, TextView flat1,
      TextView flat2, TextView instrumentName, ImageView ivClose, ImageView ivCloud,
      ImageView ivMarket, ImageView ivProfitLoss, KeyboardShareLayoutBinding keyboardShare,
      KeyboardShouLayoutBinding keyboardShou, RelativeLayout llTip, ImageView lock,
      TextView minusOld, LinearLayout priceAll, EditText priceLl, LinearLayout sell, TextView sell1,
      TextView sell2, LinearLayout shouAll, TextView shouLeft, TextView shouRight, EditText shouTv,
      ShapeableImageView sivCloud, ShapeableImageView sivProfitLoss, SlidingTabLayout stlTab,
      TextView totalEquity, TextView tvDt, TextView tvDtValue, TextView tvMaiy,
      TextView tvMaiyValue, TextView tvMy, TextView tvMyValue, TextView tvTipContent, TextView tvZd,
      TextView tvZdValue, TextView tvZg, TextView tvZgValue, TextView tvZt, TextView tvZtValue,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.addOld = addOld;
    this.availableBalance = availableBalance;
    this.balanceUsageRate = balanceUsageRate;
    this.buy = buy;
    this.buy1 = buy1;
    this.buy2 = buy2;
    this.earnestMoney = earnestMoney;
    this.fAKIv = fAKIv;
    this.fAKLl = fAKLl;
    this.fOKIv = fOKIv;
    this.fOKLl = fOKLl;
    this.flat = flat;
    this.flat1 = flat1;
    this.flat2 = flat2;
    this.instrumentName = instrumentName;
    this.ivClose = ivClose;
    this.ivCloud = ivCloud;
    this.ivMarket = ivMarket;
    this.ivProfitLoss = ivProfitLoss;
    this.keyboardShare = keyboardShare;
    this.keyboardShou = keyboardShou;
    this.llTip = llTip;
    this.lock = lock;
    this.minusOld = minusOld;
    this.priceAll = priceAll;
    this.priceLl = priceLl;
    this.sell = sell;
    this.sell1 = sell1;
    this.sell2 = sell2;
    this.shouAll = shouAll;
    this.shouLeft = shouLeft;
    this.shouRight = shouRight;
    this.shouTv = shouTv;
    this.sivCloud = sivCloud;
    this.sivProfitLoss = sivProfitLoss;
    this.stlTab = stlTab;
    this.totalEquity = totalEquity;
    this.tvDt = tvDt;
    this.tvDtValue = tvDtValue;
    this.tvMaiy = tvMaiy;
    this.tvMaiyValue = tvMaiyValue;
    this.tvMy = tvMy;
    this.tvMyValue = tvMyValue;
    this.tvTipContent = tvTipContent;
    this.tvZd = tvZd;
    this.tvZdValue = tvZdValue;
    this.tvZg = tvZg;
    this.tvZgValue = tvZgValue;
    this.tvZt = tvZt;
    this.tvZtValue = tvZtValue;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates fragment_tab2, maps the views and returns the concrete subclass
    // instance; attachToRoot is passed straight through to inflation.
    return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout root's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab2, null, false, component);
  }

  @NonNull
  public static FragmentTab2Binding bind(@NonNull View view) {
    // Binds a view tree that is already inflated; the view must be the root of a fragment_tab2
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTab2Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's static bind with the layout ID; the cast is needed because
    // that method returns the base binding type.
    return (FragmentTab2Binding)bind(component, view, R.layout.fragment_tab2);
  }
}
