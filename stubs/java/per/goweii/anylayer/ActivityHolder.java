// Stand-in (stubs/) for AnyLayer (per.goweii.anylayer): keeps track of the current activity so that
// the no-argument AnyLayer.dialog() can find one. Not the real library.
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActivityHolder {
    private static Application registeredOn;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static WeakReference<Activity> created = new WeakReference<>(null);

    static {
        register(currentApplication());
    }

    private ActivityHolder() {
    }

    /** Registers the lifecycle callbacks on the context's application (once per application). */
    public static synchronized void register(Context context) {
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        Application app = appContext instanceof Application ? (Application) appContext
                : context instanceof Application ? (Application) context : null;
        if (app == null || app == registeredOn) return;
        // A new application (as in each Robolectric test): forget the previous one's activities.
        registeredOn = app;
        resumed = new WeakReference<>(null);
        created = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { created = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { resumed = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (resumed.get() == a) resumed = new WeakReference<>(null);
                if (created.get() == a) created = new WeakReference<>(null);
            }
        });
    }

    /** The activity of a context, unwrapping ContextWrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) return (Activity) c;
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }

    /** The resumed (or else most recently created) live activity of the process, or null. */
    public static Activity getCurrentActivity() {
        register(currentApplication());
        Activity a = resumed.get();
        if (usable(a)) return a;
        a = fromActivityThread();
        if (usable(a)) return a;
        a = created.get();
        return usable(a) ? a : null;
    }

    private static boolean usable(Activity a) {
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Activities started before the callbacks were registered: read from the ActivityThread records. */
    private static Activity fromActivityThread() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) f.get(thread);
            if (records == null) return null;
            // Best: the top resumed activity; then the resumed one whose window was added last; then any live one.
            List<Activity> resumedOnes = new ArrayList<>();
            Activity live = null;
            for (Object record : records.values()) {
                Activity a = (Activity) field(record, "activity");
                if (!usable(a)) continue;
                if (Boolean.TRUE.equals(field(record, "isTopResumedActivity"))) return a;
                if (Boolean.FALSE.equals(field(record, "paused"))) resumedOnes.add(a);
                live = a;
            }
            if (resumedOnes.size() == 1) return resumedOnes.get(0);
            if (resumedOnes.isEmpty()) return live;
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            List<?> views = (List<?>) field(wmg.getMethod("getInstance").invoke(null), "mViews");
            for (int i = views == null ? -1 : views.size() - 1; i >= 0; i--) {
                for (Activity a : resumedOnes) if (a.getWindow() != null && a.getWindow().peekDecorView() == views.get(i)) return a;
            }
            return resumedOnes.get(resumedOnes.size() - 1);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (Throwable t) {
            return null;
        }
    }
}
