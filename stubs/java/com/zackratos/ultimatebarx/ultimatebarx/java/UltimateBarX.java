// Stand-in (stubs/) for UltimateBarX (com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX):
// applies the status bar colour, light (dark icons) and fit-window settings to the activity's window
// (a fragment's settings go to its activity's window), and addStatusBarTopPadding pads a view by the
// status bar height. Not the real library.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class UltimateBarX {
    private UltimateBarX() {
    }

    /** Status bar settings; content stays below the bar unless fitWindow(false). */
    public static BarBuilder statusBarOnly(FragmentActivity activity) {
        return new BarBuilder(activity, null, true);
    }

    public static BarBuilder statusBarOnly(Fragment fragment) {
        return new BarBuilder(null, fragment, true);
    }

    /** Status bar settings; content is drawn under the bar unless fitWindow(true). */
    public static BarBuilder statusBar(FragmentActivity activity) {
        return new BarBuilder(activity, null, false);
    }

    public static BarBuilder statusBar(Fragment fragment) {
        return new BarBuilder(null, fragment, false);
    }

    /** Adds the status bar height to the view's top padding (and height, when fixed), once per view. */
    public static void addStatusBarTopPadding(View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(TAG_PADDED))) return;
        int h = statusBarHeight(view);
        view.setTag(TAG_PADDED, Boolean.TRUE);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += h;
            view.setLayoutParams(lp);
        }
    }

    private static final int TAG_PADDED = 0x7e5ba501;

    private static int statusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    public static final class BarBuilder {
        private final FragmentActivity activity;
        private final Fragment fragment;
        private boolean fitWindow;
        private Integer color;
        private Integer colorRes;
        private Boolean light;

        BarBuilder(FragmentActivity activity, Fragment fragment, boolean fitWindow) {
            this.activity = activity;
            this.fragment = fragment;
            this.fitWindow = fitWindow;
        }

        public BarBuilder fitWindow(boolean fit) {
            fitWindow = fit;
            return this;
        }

        public BarBuilder colorRes(int res) {
            colorRes = res;
            color = null;
            return this;
        }

        /** Colour for Android below 5.0 only (per the callers), which never applies here. */
        public BarBuilder lvlColorRes(int res) {
            return this;
        }

        public BarBuilder transparent() {
            color = Color.TRANSPARENT;
            colorRes = null;
            return this;
        }

        /** true: dark status bar icons and text for a light bar. */
        public BarBuilder light(boolean light) {
            this.light = light;
            return this;
        }

        @SuppressWarnings("deprecation")
        public void apply() {
            Activity act = activity != null ? activity : fragment.getActivity();
            if (act == null) return;
            Window window = act.getWindow();
            View decor = window.getDecorView();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (colorRes != null) window.setStatusBarColor(ContextCompat.getColor(act, colorRes));
            else if (color != null) window.setStatusBarColor(color);
            int flags = decor.getSystemUiVisibility();
            int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            flags = fitWindow ? flags & ~layout : flags | layout;
            if (light != null) {
                flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
