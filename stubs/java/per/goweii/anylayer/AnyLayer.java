// Stand-in (stubs/) for AnyLayer (per.goweii.anylayer): the entry points the app calls,
// built on android.app.Dialog. Not the real library.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public final class AnyLayer {
    private AnyLayer() {
    }

    /** A dialog on the current (resumed) activity, looked up when the dialog is shown. */
    public static DialogLayer dialog() {
        return new DialogLayer(null);
    }

    /** A dialog on the activity of the given context. */
    public static DialogLayer dialog(Context context) {
        ActivityHolder.register(context);
        return new DialogLayer(context);
    }

    /** A popup placed under the given view, on the view's activity. */
    public static PopupLayer popup(View targetView) {
        ActivityHolder.register(targetView.getContext());
        return new PopupLayer(targetView);
    }
}
