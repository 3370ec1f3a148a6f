/*
 * Binding for the download progress dialog layout, exposing its RelativeLayout root and the
 * tv_describe text view; inflate builds dialog_download_progress and bind resolves that one view
 * by id.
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

public final class DialogDownloadProgressBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvDescribe;

    private DialogDownloadProgressBinding(RelativeLayout rootView, TextView tvDescribe) {
        this.rootView = rootView;
        this.tvDescribe = tvDescribe;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogDownloadProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDownloadProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching happens
        // explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDownloadProgressBinding bind(View rootView) {
        int id;
        // If tv_describe is absent the block is left with id set to it, and the resource name goes
        // into the exception message.
        missingId: {
            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new DialogDownloadProgressBinding((RelativeLayout) rootView, tvDescribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
