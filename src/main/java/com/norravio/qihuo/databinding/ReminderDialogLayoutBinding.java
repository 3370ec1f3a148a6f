/*
 * Binds the reminder_dialog_layout views: a LinearLayoutCompat root holding title, content, cancel
 * and OK TextViews. Both inflate methods end in bind, which looks up each TextView by id and
 * throws with the missing id's name if one is absent.
 */
package com.norravio.qihuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravio.qihuo.R;

public final class ReminderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Not a child view: it is the root itself, so clItem and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayoutCompat clItem;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView title;

  private ReminderDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancelTv, @NonNull LinearLayoutCompat clItem, @NonNull TextView content,
      @NonNull TextView okTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clItem = clItem;
    this.content = content;
    this.okTv = okTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root manually, so bind always receives the
    // layout root. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reminder_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The root is taken as clItem without a lookup, so no missing-id error can ever name it. A
      // root that isn't a LinearLayoutCompat fails here with a ClassCastException before the later
      // lookups run.
      LinearLayoutCompat clItem = (LinearLayoutCompat) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ReminderDialogLayoutBinding((LinearLayoutCompat) rootView, cancelTv, clItem,
          content, okTv, title);
    }
    // id holds the id whose lookup failed; it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
