// Stand-in (stubs/) for AnyLayer (per.goweii.anylayer.dialog.DialogLayer): a full-screen
// android.app.Dialog holding the content view with gravity, dim, outside/back-key cancel, swipe
// dismiss and a window animation. Not the real library.
package per.goweii.anylayer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import per.goweii.anylayer.ActivityHolder;
import per.goweii.anylayer.Layer;

/**
 * Setters only record options, except that contentView also drops any built dialog and content so
 * that the next show builds again. onShow finds an activity from the given context, or else the
 * current one. It logs a warning and returns when that activity is gone or finishing, and returns
 * when the dialog is already showing. It builds again when the activity has changed, and brackets
 * dialog.show() with fireShowing and fireShown. build passes the root frame through the
 * overridable createHost and placeContent, then makes the content clickable, so only taps on the
 * backdrop reach the container's cancel listener. A drag is intercepted only past touch slop, from
 * inside the content, in an allowed direction that no view under the finger can still scroll.
 * Letting go beyond a third of the content's size dismisses; otherwise the content slides back
 * over 150 ms.
 */
public class DialogLayer extends Layer {

    public enum AnimStyle { BOTTOM }

    /** Swipe directions for swipeDismiss, combinable as flags. */
    private static final int SWIPE_LEFT = 1, SWIPE_TOP = 2, SWIPE_RIGHT = 4, SWIPE_BOTTOM = 8;
    private static final int DIM_COLOR = 0x99000000;

    private final Context context;
    private int contentLayoutId;
    private int gravity = -1;
    private boolean dim;
    private boolean cancelableOnTouchOutside = true;
    private int swipeDirections;
    private AnimStyle animStyle;

    private Dialog dialog;
    private Activity activity;
    protected FrameLayout container;
    private View content;

    /** context null: the current activity is looked up when the layer is shown. */
    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        contentLayoutId = layoutId;
        dialog = null;
        content = null;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        dim = true;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnKeyBack(cancelable);
        if (dialog != null) dialog.setCancelable(cancelable);
        return this;
    }

    /** directions: 1 left, 2 top, 4 right, 8 bottom (flags). */
    public DialogLayer swipeDismiss(int directions) {
        swipeDirections = directions;
        return this;
    }

    public DialogLayer animStyle(AnimStyle style) {
        animStyle = style;
        return this;
    }

    @Override
    protected View getContentView() {
        return content;
    }

    @Override
    protected void onShow() {
        if (dialog != null && dialog.isShowing()) return;
        Activity act = context != null ? ActivityHolder.findActivity(context) : null;
        if (act == null) act = ActivityHolder.getCurrentActivity();
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            Log.w("AnyLayer", "no live activity to show the layer on");
            return;
        }
        if (dialog == null || act != activity) build(act);
        fireShowing();
        dialog.show();
        fireShown();
    }

    @Override
    protected void onDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Where the content goes: the whole container for a dialog. */
    protected FrameLayout createHost(FrameLayout container) {
        return container;
    }

    /** Places the content in its host; gravity() wins over the layout's own layout_gravity. */
    protected void placeContent(View content, FrameLayout.LayoutParams lp) {
        if (gravity != -1) lp.gravity = gravity;
        else if (lp.gravity == -1) lp.gravity = Gravity.CENTER;
    }

    /** Called after each layout of the container (popups correct their position here). */
    protected void onContainerLayout() {
    }

    protected int getGravity() {
        return gravity;
    }

    private void build(Activity act) {
        activity = act;
        container = new LayerFrame(act);
        FrameLayout host = createHost(container);
        if (dim) host.setBackgroundColor(DIM_COLOR);
        content = contentLayoutId != 0 ? LayoutInflater.from(act).inflate(contentLayoutId, host, false) : new View(act);
        ViewGroup.LayoutParams raw = content.getLayoutParams();
        FrameLayout.LayoutParams lp = raw instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) raw
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        placeContent(content, lp);
        host.addView(content, lp);
        // Clicks inside the content must not reach the container (which cancels on outside touch).
        if (!content.isClickable()) content.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });

        dialog = new Dialog(act, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void dismiss() {
                if (!isShowing()) {
                    super.dismiss();
                    return;
                }
                fireDismissing();
                super.dismiss();
                fireDismissed();
            }
        };
        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(cancelableOnKeyBack);
        dialog.setCanceledOnTouchOutside(false);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (animStyle == AnimStyle.BOTTOM) w.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        bindContent(content);
    }

    /** The layer's root: reports layouts and drags the content away for swipeDismiss. */
    private final class LayerFrame extends FrameLayout {
        private final int slop;
        private float downX, downY, lastX, lastY;
        private int dragDirection;

        LayerFrame(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            onContainerLayout();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (swipeDirections == 0 || content == null) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getX();
                    downY = lastY = ev.getY();
                    dragDirection = 0;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX, dy = ev.getY() - downY;
                    if (Math.max(Math.abs(dx), Math.abs(dy)) < slop || !insideContent(downX, downY)) return false;
                    int dir = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT) : (dy < 0 ? SWIPE_TOP : SWIPE_BOTTOM);
                    int[] at = new int[2];
                    content.getLocationInWindow(at);
                    int[] me = new int[2];
                    getLocationInWindow(me);
                    if ((swipeDirections & dir) == 0
                            || canScroll(content, dir, (int) downX + me[0] - at[0], (int) downY + me[1] - at[1])) {
                        return false;
                    }
                    dragDirection = dir;
                    lastX = ev.getX();
                    lastY = ev.getY();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (dragDirection == 0) return super.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    boolean horizontal = dragDirection == SWIPE_LEFT || dragDirection == SWIPE_RIGHT;
                    int sign = dragDirection == SWIPE_LEFT || dragDirection == SWIPE_TOP ? -1 : 1;
                    if (horizontal) content.setTranslationX(Math.max(0, sign * (content.getTranslationX() + ev.getX() - lastX)) * sign);
                    else content.setTranslationY(Math.max(0, sign * (content.getTranslationY() + ev.getY() - lastY)) * sign);
                    lastX = ev.getX();
                    lastY = ev.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean far = Math.abs(content.getTranslationX()) > content.getWidth() / 3f
                            || Math.abs(content.getTranslationY()) > content.getHeight() / 3f;
                    dragDirection = 0;
                    if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        dismiss();
                        content.setTranslationX(0);
                        content.setTranslationY(0);
                    } else {
                        content.animate().translationX(0).translationY(0).setDuration(150).start();
                    }
                    return true;
                default:
                    return true;
            }
        }

        private boolean insideContent(float x, float y) {
            int[] at = new int[2], me = new int[2];
            content.getLocationInWindow(at);
            getLocationInWindow(me);
            float cx = x + me[0] - at[0], cy = y + me[1] - at[1];
            return cx >= 0 && cy >= 0 && cx < content.getWidth() && cy < content.getHeight();
        }
    }

    /** Whether a view under (x, y) of v can still scroll against the drag direction. */
    private static boolean canScroll(View v, int dir, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int cx = x + g.getScrollX() - c.getLeft(), cy = y + g.getScrollY() - c.getTop();
                if (c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                        && canScroll(c, dir, cx, cy)) {
                    return true;
                }
            }
        }
        switch (dir) {
            case SWIPE_LEFT: return v.canScrollHorizontally(1);
            case SWIPE_RIGHT: return v.canScrollHorizontally(-1);
            case SWIPE_TOP: return v.canScrollVertically(1);
            default: return v.canScrollVertically(-1);
        }
    }
}
