/*
 * Keeps one shared weak reference to an Activity, replaced on each setActivity call.
 */
package im.crisp.client.internal.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The chat activity last resumed, held weakly. */
public final class ActivityHolder {

    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        // Weak, so a destroyed activity can still be garbage collected; passing null clears it.
        this.activity = new WeakReference<>(activity);
    }
}
