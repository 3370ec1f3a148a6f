/*
 * Typed view binding for the scan screen: inflate builds the view tree from activity_scan, and
 * bind looks up the four views the activity uses by id, failing fast with the name of the first
 * one that is absent. The root is held as a ConstraintLayout and each child is a public final
 * field, so callers need no id lookups of their own.
 */
package com.example.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.libbase.R;

import me.devilsen.czxing.view.ScanView;

public final class ActivityScanBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final ScanView scanView;

    /**
     * Declared as an ImageView; ScanActivity uses it as the torch toggle button.
     */
    public final ImageView tvFlashlight;

    public final TextView tvScan;

    private ActivityScanBinding(ConstraintLayout rootView, ImageView ivBack, ScanView scanView,
            ImageView tvFlashlight, TextView tvScan) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.scanView = scanView;
        this.tvFlashlight = tvFlashlight;
        this.tvScan = tvScan;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so parent only supplies layout params; attaching is done
        // explicitly afterwards, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanBinding bind(View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id naming the first missing
        // view; getResourceName turns it into a readable name for the exception.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.scanView;
            ScanView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.tv_flashlight;
            ImageView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashlight == null) {
                break missingId;
            }

            id = R.id.tv_scan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ActivityScanBinding((ConstraintLayout) rootView, ivBack, scanView,
                    tvFlashlight, tvScan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
