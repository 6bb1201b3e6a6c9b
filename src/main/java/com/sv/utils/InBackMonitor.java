/*
 * Tracks whether the app is in the foreground using activity lifecycle callbacks, which it
 * registers when constructed. It counts resumed activities and keeps a weak reference to the most
 * recently created or resumed activity. Every resume calls AllAdManager.loadAll, and the first
 * resume of the instance also fires the optional callback.
 */
package com.sv.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sv.manager.AllAdManager;

import java.lang.ref.WeakReference;

public class InBackMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and weak, so it is shared across instances and does not keep a finished activity from
     * being collected.
     */
    public static WeakReference currentActivity;

    /***
     * 首个 Activity 回到前台时的回调
     *
     */
    public interface FirstActivityCallback {

        void onResume();
    }


    public int resumedCount;


    public boolean firstResume = true;

    public FirstActivityCallback callback;


    public InBackMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * True before any resume and whenever pauses have caught up with resumes; for example, two
     * resumes and two pauses give zero.
     */
    public final boolean isInBackground() {
        return resumedCount <= 0;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        currentActivity=new WeakReference(activity);
        resumedCount++;

        // The flag is cleared on the first resume even when callback is null, so a callback set
        // after that point never fires.
        if (firstResume) {
            firstResume = false;

            if (callback != null) {
                callback.onResume();
            }

        }

        AllAdManager.loadAll();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        resumedCount--;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity=new WeakReference(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


}
