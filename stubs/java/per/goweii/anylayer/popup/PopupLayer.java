// Stand-in (stubs/) for AnyLayer (per.goweii.anylayer.popup.PopupLayer): a DialogLayer whose
// content and dim sit in the area below the target view; gravity() places the content in that
// area, or else the alignment set by the ktx setAlign plus offsetXpx. Not the real library.
package per.goweii.anylayer.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import per.goweii.anylayer.dialog.DialogLayer;

/**
 * The content goes in a full-width area whose top margin is the target's bottom on screen,
 * measured again after each container layout. A gravity() value places it, or else top-right or
 * top-centre alignment, then it is shifted by offsetXpx. align keeps only its horizontal argument.
 */
public class PopupLayer extends DialogLayer {

    public static final class Align {
        private Align() {
        }

        public enum Direction { VERTICAL }

        public enum Horizontal { ALIGN_PARENT_RIGHT }

        public enum Vertical { BELOW }
    }

    private final View target;
    private Align.Horizontal horizontal;
    private float offsetX;
    private FrameLayout region;

    public PopupLayer(View targetView) {
        super(targetView.getContext());
        target = targetView;
    }

    /** Content placed vertically relative to the target; with inside false it stays out of the target. */
    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        this.horizontal = horizontal;
        return this;
    }

    public PopupLayer offsetXpx(float px) {
        offsetX = px;
        return this;
    }

    @Override
    protected FrameLayout createHost(FrameLayout container) {
        region = new FrameLayout(container.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        int[] t = new int[2];
        target.getLocationOnScreen(t);
        lp.topMargin = t[1] + target.getHeight();
        container.addView(region, lp);
        return region;
    }

    @Override
    protected void placeContent(View content, FrameLayout.LayoutParams lp) {
        if (getGravity() != -1) lp.gravity = getGravity();
        else if (horizontal == Align.Horizontal.ALIGN_PARENT_RIGHT) lp.gravity = Gravity.TOP | Gravity.END;
        else lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        content.setTranslationX(offsetX);
    }

    /** Keeps the area's top at the target's bottom, both measured on screen. */
    @Override
    protected void onContainerLayout() {
        if (region == null || container == null) return;
        int[] t = new int[2], c = new int[2];
        target.getLocationOnScreen(t);
        container.getLocationOnScreen(c);
        int top = Math.max(0, t[1] + target.getHeight() - c[1]);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) region.getLayoutParams();
        if (lp.topMargin != top) {
            lp.topMargin = top;
            region.post(region::requestLayout);
        }
    }
}
