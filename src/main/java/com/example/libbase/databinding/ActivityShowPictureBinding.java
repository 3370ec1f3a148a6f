/*
 * Typed view binding for the picture viewer layout, holding its ConstraintLayout root, the
 * indicator text and the ViewPager. inflate builds the tree from activity_show_picture and
 * delegates to bind, which resolves both children by id and throws if either is absent.
 */
package com.example.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.libbase.R;

public final class ActivityShowPictureBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvIndicator;

    public final ViewPager viewPager;

    private ActivityShowPictureBinding(ConstraintLayout rootView, TextView tvIndicator,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.tvIndicator = tvIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityShowPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShowPictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; when attachToParent is true
        // the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_show_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShowPictureBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found, for
        // example viewPager when only the indicator exists.
        missingId: {
            id = R.id.tvIndicator;
            TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityShowPictureBinding((ConstraintLayout) rootView, tvIndicator,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
