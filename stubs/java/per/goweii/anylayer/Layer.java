// Stand-in (stubs/) for AnyLayer (per.goweii.anylayer.Layer): the base layer members the app calls
// (click binding, data binder, show/dismiss listeners, getView). Not the real library.
package per.goweii.anylayer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Layer {

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnShowListener {
        void onShowing(Layer layer);

        void onShown(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    private final Map<Integer, List<OnClickListener>> clicks = new LinkedHashMap<>();
    private final List<DataBinder> binders = new ArrayList<>();
    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    protected boolean cancelableOnKeyBack = true;

    /** Calls the listener when any of the views with these ids is clicked. */
    public Layer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            List<OnClickListener> list = clicks.get(id);
            if (list == null) clicks.put(id, list = new ArrayList<>());
            list.add(listener);
        }
        if (getContentView() != null) bindClicks(getContentView());
        return this;
    }

    /** Dismisses the layer when any of the views with these ids is clicked. */
    public Layer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> layer.dismiss(), viewIds);
    }

    /** Called once the content view exists, before the layer shows. */
    public Layer bindData(DataBinder binder) {
        binders.add(binder);
        return this;
    }

    public Layer onShowListener(OnShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    /** Whether the back key dismisses the layer. */
    public Layer cancelableOnKeyBack(boolean cancelable) {
        cancelableOnKeyBack = cancelable;
        return this;
    }

    /** A view of the content by id, or null while the content has not been created. */
    public <V extends View> V getView(int id) {
        View content = getContentView();
        return content == null ? null : content.findViewById(id);
    }

    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) new Handler(Looper.getMainLooper()).post(this::onShow);
        else onShow();
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) new Handler(Looper.getMainLooper()).post(this::onDismiss);
        else onDismiss();
    }

    protected abstract View getContentView();

    protected abstract void onShow();

    protected abstract void onDismiss();

    /** Wires the click listeners and runs the binders on a freshly created content view. */
    protected void bindContent(View content) {
        bindClicks(content);
        for (DataBinder binder : new ArrayList<>(binders)) binder.bindData(this);
    }

    private void bindClicks(View content) {
        for (Map.Entry<Integer, List<OnClickListener>> e : clicks.entrySet()) {
            View v = content.findViewById(e.getKey());
            if (v == null) continue;
            List<OnClickListener> listeners = e.getValue();
            v.setOnClickListener(view -> {
                for (OnClickListener l : new ArrayList<>(listeners)) l.onClick(this, view);
            });
        }
    }

    protected void fireShowing() {
        for (OnShowListener l : new ArrayList<>(showListeners)) l.onShowing(this);
    }

    protected void fireShown() {
        for (OnShowListener l : new ArrayList<>(showListeners)) l.onShown(this);
    }

    protected void fireDismissing() {
        for (OnDismissListener l : new ArrayList<>(dismissListeners)) l.onDismissing(this);
    }

    protected void fireDismissed() {
        for (OnDismissListener l : new ArrayList<>(dismissListeners)) l.onDismissed(this);
    }
}
