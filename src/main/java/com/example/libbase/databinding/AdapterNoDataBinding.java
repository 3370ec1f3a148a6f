/*
 * Binding for the empty-list placeholder layout, which exposes only its LinearLayout root because
 * no child view is looked up.
 */
package com.example.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.libbase.R;

public final class AdapterNoDataBinding implements ViewBinding {
    private final LinearLayout rootView;

    private AdapterNoDataBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterNoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; attaching with attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterNoDataBinding bind(View rootView) {
        // With no children to find, the only check is a null root; the cast below still requires
        // the layout root to be a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdapterNoDataBinding((LinearLayout) rootView);
    }
}
