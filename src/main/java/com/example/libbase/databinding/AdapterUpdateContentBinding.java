/*
 * Binding for one row of the update-content list: inflate builds adapter_update_content and bind
 * resolves its single tv_content text view under a LinearLayout root.
 */
package com.example.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.libbase.R;

public final class AdapterUpdateContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    private AdapterUpdateContentBinding(LinearLayout rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterUpdateContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterUpdateContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching happens
        // explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_update_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterUpdateContentBinding bind(View rootView) {
        int id;
        // A missing tv_content breaks out with id still set to it, and the exception message
        // reports that resource name.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new AdapterUpdateContentBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
