/*
 * Gives typed, final access to the views of the activity_stop_profit_loss layout, including an
 * included keyboard layout that is exposed through its own binding class. inflate inflates the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * thirty-one required ids in a fixed order and stops at the first missing one, throwing an
 * exception that names it. The view found under ll_num_keyboard is wrapped by
 * KeyboardShouLayoutBinding.bind before the remaining lookups run. When every view is found, bind
 * casts the root to LinearLayout and passes everything to the private constructor.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norravio.qihuo.R;

/**
 * Every public field is final and set once by the private constructor, and bind calls that
 * constructor only after all lookups succeed, so no field is null on a constructed instance.
 */
public final class ActivityStopProfitLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout llNavigationBar;

  /**
   * Holds a nested binding rather than a view, so the keyboard's own child views are reached
   * through this object; its root is the view found under ll_num_keyboard.
   */
  @NonNull
  public final KeyboardShouLayoutBinding llNumKeyboard;

  @NonNull
  public final LinearLayout llPriceBg;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llShouBg;

  @NonNull
  public final RelativeLayout rlStopLoss;

  @NonNull
  public final RelativeLayout rlStopProfit;

  /**
   * Typed as the Material ShapeableImageView, so the layout must use that class or a subclass
   * under siv_read_msg for the lookup's cast to succeed.
   */
  @NonNull
  public final ShapeableImageView sivReadMsg;

  /**
   * Typed as the AndroidX appcompat Toolbar; a platform android.widget.Toolbar under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvInstrumentName;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopProfit;

  @NonNull
  public final TextView tvTextType1;

  @NonNull
  public final TextView tvTextType2;

  @NonNull
  public final TextView tvTextType3;

  @NonNull
  public final TextView tvTextType4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so any view class is accepted under view_stop_loss; its presence is the
   * only requirement. The same holds for viewStopProfit.
   */
  @NonNull
  public final View viewStopLoss;

  @NonNull
  public final View viewStopProfit;

  /**
   * Private: only bind creates instances, and it passes the nested keyboard binding rather than
   * the raw view it found.
   */
  private ActivityStopProfitLossBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull EditText etPrice, @NonNull FrameLayout flBack, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llNavigationBar, @NonNull KeyboardShouLayoutBinding llNumKeyboard,
      @NonNull LinearLayout llPriceBg, @NonNull LinearLayout llRight, @NonNull LinearLayout llShouBg,
      @NonNull RelativeLayout rlStopLoss, @NonNull RelativeLayout rlStopProfit,
      @NonNull ShapeableImageView sivReadMsg, @NonNull Toolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvAveragePrice, @NonNull TextView tvDirection,
      @NonNull TextView tvInstrumentName, @NonNull TextView tvNewPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRate, @NonNull TextView tvRight, @NonNull TextView tvStopLoss,
      @NonNull TextView tvStopProfit, @NonNull TextView tvTextType1, @NonNull TextView tvTextType2,
      @NonNull TextView tvTextType3, @NonNull TextView tvTextType4, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull View viewStopLoss, @NonNull View viewStopProfit) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.flBack = flBack;
    this.imgBack = imgBack;
    this.llNavigationBar = llNavigationBar;
    this.llNumKeyboard = llNumKeyboard;
    this.llPriceBg = llPriceBg;
    this.llRight = llRight;
    this.llShouBg = llShouBg;
    this.rlStopLoss = rlStopLoss;
    this.rlStopProfit = rlStopProfit;
    this.sivReadMsg = sivReadMsg;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAveragePrice = tvAveragePrice;
    this.tvDirection = tvDirection;
    this.tvInstrumentName = tvInstrumentName;
    this.tvNewPrice = tvNewPrice;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvRight = tvRight;
    this.tvStopLoss = tvStopLoss;
    this.tvStopProfit = tvStopProfit;
    this.tvTextType1 = tvTextType1;
    this.tvTextType2 = tvTextType2;
    this.tvTextType3 = tvTextType3;
    this.tvTextType4 = tvTextType4;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewStopLoss = viewStopLoss;
    this.viewStopProfit = viewStopProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityStopProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopProfitLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, so bind
    // always receives the inflated root; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_stop_profit_loss, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopProfitLossBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing id, and the
    // return inside is reached only after all thirty-one lookups found a view.
    missingId: {
      id = R.id.et_num;
      // The generic lookup casts to the declared local type, so a view of the wrong class under an
      // id throws ClassCastException here rather than counting as missing.
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_navigation_bar;
      // ll_navigation_bar is read as a RelativeLayout, so a layout using another container class
      // there fails this cast.
      RelativeLayout llNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.ll_num_keyboard;
      // Kept as a plain View because this is the root of the included layout and is wrapped below,
      // not stored directly.
      View llNumKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llNumKeyboard == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before later ids such as ll_price_bg are checked.
      KeyboardShouLayoutBinding binding_llNumKeyboard = KeyboardShouLayoutBinding.bind(llNumKeyboard);

      id = R.id.ll_price_bg;
      LinearLayout llPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBg == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_shou_bg;
      LinearLayout llShouBg = ViewBindings.findChildViewById(rootView, id);
      if (llShouBg == null) {
        break missingId;
      }

      id = R.id.rl_stop_loss;
      RelativeLayout rlStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (rlStopLoss == null) {
        break missingId;
      }

      id = R.id.rl_stop_profit;
      RelativeLayout rlStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (rlStopProfit == null) {
        break missingId;
      }

      id = R.id.siv_read_msg;
      ShapeableImageView sivReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (sivReadMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      TextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_instrument_name;
      TextView tvInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrumentName == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit;
      TextView tvStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfit == null) {
        break missingId;
      }

      id = R.id.tv_text_type1;
      TextView tvTextType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType1 == null) {
        break missingId;
      }

      id = R.id.tv_text_type2;
      TextView tvTextType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType2 == null) {
        break missingId;
      }

      id = R.id.tv_text_type3;
      TextView tvTextType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType3 == null) {
        break missingId;
      }

      id = R.id.tv_text_type4;
      TextView tvTextType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_stop_loss;
      View viewStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (viewStopLoss == null) {
        break missingId;
      }

      id = R.id.view_stop_profit;
      View viewStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (viewStopProfit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityStopProfitLossBinding((LinearLayout) rootView, etNum, etPrice, flBack,
          imgBack, llNavigationBar, binding_llNumKeyboard, llPriceBg, llRight, llShouBg, rlStopLoss,
          rlStopProfit, sivReadMsg, toolbar, tvAdd, tvAveragePrice, tvDirection, tvInstrumentName,
          tvNewPrice, tvPrice, tvRate, tvRight, tvStopLoss, tvStopProfit, tvTextType1, tvTextType2,
          tvTextType3, tvTextType4, tvTitle, tvType, viewStopLoss, viewStopProfit);
    }
    // Reached only through a break; getResourceName expands the id into its full resource name, so
    // a missing tv_rate gives a message ending in "id/tv_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
