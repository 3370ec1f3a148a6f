/*
 * Binding for the save-to-album dialog, exposing its LinearLayout root and the cancel and save
 * text views. inflate builds dialog_save_picture_to_album and bind finds both children by id,
 * stopping at the first one absent and throwing with its resource name.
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

public final class DialogSavePictureToAlbumBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvSave;

    private DialogSavePictureToAlbumBinding(LinearLayout rootView, TextView tvCancel,
            TextView tvSave) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSavePictureToAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSavePictureToAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching happens
        // explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_save_picture_to_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSavePictureToAlbumBinding bind(View rootView) {
        int id;
        // Lookups run in order, cancel then save, so if both are absent the exception names
        // tvCancel.
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogSavePictureToAlbumBinding((LinearLayout) rootView, tvCancel, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
