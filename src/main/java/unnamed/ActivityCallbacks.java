/*
 * Tracks whether any of the app's activities are started or resumed, on behalf of one
 * AppLifecycleOwner, by keeping counts on that shared owner. Before each activity is created it
 * registers an ActivityStartCallbacks for that activity, which raises the started count and
 * reports resumes. The pause and stop handlers here lower the counts. When the last resumed
 * activity pauses, the owner's delayedPause runs 700 ms later. When the last started activity
 * stops, the owner's registry gets ON_STOP and the stopped flag is set, so the next first start
 * can emit ON_START.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

public final class ActivityCallbacks extends ActivityLifecycleAdapter {
    final AppLifecycleOwner outer;

    public ActivityCallbacks(AppLifecycleOwner o) {
        outer = o;
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        AppLifecycleOwner.CallbacksRegistrar.register(activity, new ActivityStartCallbacks(outer));
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Below Q, the report fragment found under this tag gets the owner's dispatcher, so that
        // fragment must already be attached under the tag when this runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int sentinel = LifecycleReportFragment.sentinel;
            Fragment fragmentFindFragmentByTag =
                    activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            LifecycleReportFragment reportFragment = (LifecycleReportFragment) fragmentFindFragmentByTag;
            reportFragment.dispatcher = outer.dispatcher;
        }
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public void onActivityPaused(Activity activity) {
        AppLifecycleOwner o = outer;
        int i = o.resumedCount - 1;
        o.resumedCount = i;
        // Only the step from one resumed activity to none schedules delayedPause; pausing one of
        // two resumed activities only lowers the count.
        if (i == 0) {
            o.handler.postDelayed(o.delayedPause, 700L);
        }
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public void onActivityStopped(Activity activity) {
        AppLifecycleOwner o = outer;
        int i = o.startedCount - 1;
        o.startedCount = i;
        // For example, with two started activities the first stop leaves 1 and does nothing, and
        // the second stop reaches 0 and emits ON_STOP, but only while dispatchEnabled is set.
        if (i == 0 && o.dispatchEnabled) {
            o.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
            o.stopped = true;
        }
    }

    /**
     * A menu entry's tap that ActionLambda 5 hands here: the page's work is done, so its completion
     * (the page redraw, ActivityContext.onComplete) runs, when it has one.
     */
    public static void handle(ActivityContext context) {
        Action<UnitObject> onComplete = context.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}
