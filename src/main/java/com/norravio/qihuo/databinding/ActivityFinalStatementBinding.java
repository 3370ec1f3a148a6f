/*
 * View binding for the activity_final_statement layout: it looks up seven required children under
 * a LinearLayout root and keeps them as final fields. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, then hand the root to bind. bind checks the ids in a
 * fixed order and, at the first one not found, throws a NullPointerException naming that id's
 * resource, so a partial binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

/**
 * Final class with a private constructor, so instances only come from inflate or bind.
 */
public final class ActivityFinalStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Wraps the included header layout in its own binding, built during bind.
   */
  @NonNull
  public final NavigationViewLayoutBinding header;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem3;

  /**
   * Held as a LinearLayout, matching the type bind looks it up as.
   */
  @NonNull
  public final LinearLayout tvQuery;

  private ActivityFinalStatementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull NavigationViewLayoutBinding header,
      @NonNull LinearLayout llDate, @NonNull TextView tvDate, @NonNull TextView tvItem1,
      @NonNull TextView tvItem3, @NonNull LinearLayout tvQuery) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.header = header;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvItem1 = tvItem1;
    this.tvItem3 = tvItem3;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always receives the layout's
    // own root rather than the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_final_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalStatementBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the one that was missing,
    // e.g. a layout without ll_date stops here with id == R.id.ll_date.
    missingId: {
      id = R.id.fl_container;
      // Searches the root's descendants, not only direct children.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include's root is bound only after it is known to exist, so
      // NavigationViewLayoutBinding.bind never gets null here.
      NavigationViewLayoutBinding binding_header = NavigationViewLayoutBinding.bind(header);

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_query;
      LinearLayout tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException even after all ids
      // are found.
      return new ActivityFinalStatementBinding((LinearLayout) rootView, flContainer,
          binding_header, llDate, tvDate, tvItem1, tvItem3, tvQuery);
    }
    // Turns the numeric id into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
