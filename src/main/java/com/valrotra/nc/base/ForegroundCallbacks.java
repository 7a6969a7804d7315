package com.valrotra.nc.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells when the app comes to the foreground (its first activity starts) and goes to the background
 * (its last started activity stops, other than for a configuration change).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;

    private final Application application;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;
    /** The last activity stopped only to be recreated (rotation...): its successor's start is no comeback. */
    private boolean recreating;

    /** Registers the callbacks on the application; later calls for the same application return the same instance. */
    public static ForegroundCallbacks init(Application application) {
        if (instance == null || instance.application != application) {
            instance = new ForegroundCallbacks(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    private ForegroundCallbacks(Application application) {
        this.application = application;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && !recreating) {
            for (Listener l : listeners) {
                l.onBecameForeground();
            }
        }
        recreating = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            if (activity.isChangingConfigurations()) {
                recreating = true;
            } else {
                for (Listener l : listeners) {
                    l.onBecameBackground();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
