// Stand-in (stubs/) for SoftKeyBoardListener (com.phonelist.mango.utils): watches the activity
// window's visible frame with an OnGlobalLayoutListener and reports the soft keyboard showing
// (the frame shrank) or hiding (it grew back), with the height change. Not the real library.
package com.phonelist.mango.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // A change smaller than this is a bar or layout change, not a keyboard.
                int threshold = rootView.getHeight() * 15 / 100;
                if (visibleHeight != 0 && listener != null) {
                    if (visibleHeight - height > threshold) listener.keyBoardShow(visibleHeight - height);
                    else if (height - visibleHeight > threshold) listener.keyBoardHide(height - visibleHeight);
                }
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null) return;
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
