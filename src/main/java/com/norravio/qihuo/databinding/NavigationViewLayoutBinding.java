/*
 * Binds navigation_view_layout with plain view lookups instead of data binding, so there is no
 * dirty flag or rebind step. bind resolves each required view by id from the given root and throws
 * as soon as one is missing, so a partly filled binding is never returned. Both inflate overloads
 * end in bind. The root view is itself the Toolbar, so getRoot and the toolbar field refer to the
 * same object.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norravio.qihuo.R;

/**
 * View binding for navigation_view_layout, the title bar included by the secondary screens: the root Toolbar,
 * the back button, the title and the right-hand action.
 */
public final class NavigationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private NavigationViewLayoutBinding(@NonNull Toolbar rootView, @NonNull FrameLayout flBack,
      @NonNull LinearLayout llRight, @NonNull Toolbar toolbar, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.llRight = llRight;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the toolbar's layout attributes from the XML are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root instead of the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.navigation_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // The root itself is the toolbar, so it is bound by cast rather than looked up.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the toolbar, so both refer to one Toolbar.
      return new NavigationViewLayoutBinding((Toolbar) rootView, flBack, llRight, toolbar, tvRight,
          tvTitle);
    }
    // getResourceName returns the full name, so a missing tv_title gives a message ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees a successful bind has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
