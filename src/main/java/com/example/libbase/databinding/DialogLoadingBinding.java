/*
 * Binding for the loading dialog layout: inflate builds dialog_loading and bind resolves txt_info
 * under a RelativeLayout root, throwing with the resource name if it is absent.
 */
package com.example.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.libbase.R;

public final class DialogLoadingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView txtInfo;

    private DialogLoadingBinding(RelativeLayout rootView, TextView txtInfo) {
        this.rootView = rootView;
        this.txtInfo = txtInfo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching happens
        // explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            // id is assigned before the lookup so the failure path below can name the missing
            // view.
            id = R.id.txt_info;
            TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new DialogLoadingBinding((RelativeLayout) rootView, txtInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
