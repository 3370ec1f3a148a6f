/*
 * Declares the typed view fields of the activity_new_cloud_condition layout for the data binding
 * library, together with the static entry points that create them. The class is abstract: inflate
 * and bind give the layout id to ViewDataBinding, which builds the concrete subclass and passes
 * the mapped views to the protected constructor. Overloads without a component argument forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent(). As a result, every path ends in
 * inflateInternal or ViewDataBinding.bind.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.norravio.qihuo.R;

public abstract class ActivityNewCloudConditionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout llNavigationBar;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ShapeableImageView sivReadMsg;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected, so only a subclass builds it. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityNewCloudConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack, ImageView imgBack, RelativeLayout llNavigationBar, LinearLayout llRight,
      ShapeableImageView sivReadMsg, SlidingTabLayout stlTab, Toolbar toolbar, TextView tvRight,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.imgBack = imgBack;
    this.llNavigationBar = llNavigationBar;
    this.llRight = llRight;
    this.sivReadMsg = sivReadMsg;
    this.stlTab = stlTab;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewCloudConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_cloud_condition, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewCloudConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and binding to the library with this layout id; the result is the concrete
    // subclass the library maps to that layout.
    return ViewDataBinding.<ActivityNewCloudConditionBinding>inflateInternal(inflater, R.layout.activity_new_cloud_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCloudConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_cloud_condition, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewCloudConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned binding's root is the layout's own top
    // view.
    return ViewDataBinding.<ActivityNewCloudConditionBinding>inflateInternal(inflater, R.layout.activity_new_cloud_condition, null, false, component);
  }

  @NonNull
  public static ActivityNewCloudConditionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNewCloudConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_new_cloud_condition; the layout id tells the
    // library which binding class to create.
    return (ActivityNewCloudConditionBinding)bind(component, view, R.layout.activity_new_cloud_condition);
  }
}
