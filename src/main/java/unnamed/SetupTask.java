/*
 * Deferred action bound to a ProgrammeDetailDialog and a request id, with mode choosing the work.
 * Mode 0 opens the airing list for that id using the dialog's activity and snapshot. Any other
 * mode builds the dialog's archive state and posts a runnable that applies it through the main
 * handler. invoke returns the Unit instance either way.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public final class SetupTask implements Action {
    public final int mode;
    public final ProgrammeDetailDialog owner;
    public final int requestId;

    /**
     * The second argument becomes requestId and the third becomes mode.
     */
    public SetupTask(ProgrammeDetailDialog owner, int pairCount, int dissociationEdgeCount) {
        this.mode = dissociationEdgeCount;
        this.owner = owner;
        this.requestId = pairCount;
    }

    @Override
    public Object invoke() {
        UnitObject result;
        int id = this.requestId;
        ProgrammeDetailDialog.ArchiveState state;

        switch (this.mode) {
            case 0:
                Activity currentActivity = owner.activity;
                if (currentActivity == null) {
                    currentActivity = null;
                }

                Activity hostActivity = currentActivity;
                ArchiveIndex snapshot = owner.snapshot;
                ViewsInitLambda initLambda = new ViewsInitLambda(11, owner);
                ActionTask6 task = new ActionTask6(12, owner);
                ActionBinderFunction binder = new ActionBinderFunction(2, owner);
                // Passes three helper objects, each built around the dialog, to the airing list
                // opener along with the id.
                ArchiveUi.openAiringList(hostActivity, snapshot, id, initLambda, task, binder);
                result = UnitObject.instance;
                return result;
            default:
                try {
                    // A failing buildState is logged and replaced by null, so the runnable still
                    // runs with a null state instead of the exception escaping invoke.
                    state = this.owner.buildState();
                } catch (Exception e) {
                    SynchronizedLazyImpl failedHandler = TaskUtils.mainHandler;
                    TaskUtils.logError(e, (String) null);
                    state = null;
                }

                SynchronizedLazyImpl handlerValue = TaskUtils.mainHandler;
                Activity ownerActivity = owner.activity;
                if (ownerActivity == null) {
                    ownerActivity = null;
                }

                // The delay is always -1, so the check below always takes the immediate post
                // branch.
                long delayMillis = Integer.valueOf(-1).longValue();
                // Held weakly so the queued runnable does not keep the activity alive.
                WeakReference reference = new WeakReference<>(ownerActivity);
                ApplyStateRunnable runnable =
                    new ApplyStateRunnable(reference, this.requestId, owner, state);
                // a non-positive delay posts immediately
                if (delayMillis <= 0L) {
                    // mainHandler is a lazy value: getValue creates the handler on first use and
                    // returns the same one afterwards.
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMillis);
                }
                result = UnitObject.instance;
        }
        return result;
    }
}
