/*
 * Runs one piece of scheduled work for a given start id. startWork takes a wake lock and loads the
 * WorkSpec, then either tracks its constraints or treats them as met at once. onAllConstraintsMet
 * starts the work through the dispatcher's processor and starts a timer for it. A timeout or any
 * constraint change calls stopWork, which posts a stop command and, if the work is still enqueued,
 * a schedule command. onResult cleans up and posts follow-up commands; currentState, guarded by
 * lock, lets starting and stopping each happen at most once.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DelayMetHandler implements ConstraintsCallback, StatusListener, WorkTimer.TimeoutListener {

    static {
        Log2.tag("DelayMetCommandHandler");
    }

    public final Context context;
    public final int startId;
    public final String workSpecId;
    public final SystemDispatcher dispatcher;
    public final ConstraintsTracker constraintsTracker;
    public final Object lock;
    // 0 = initial, 1 = work started, 2 = stopped
    public int currentState;
    /**
     * Set in startWork and read in onResult to decide whether to post ACTION_CONSTRAINTS_CHANGED.
     */
    public boolean hasConstraints;
    /**
     * Created and acquired in startWork; cleanUp releases it only while it is held, so repeated
     * cleanUp calls do not release it twice.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * The tracker reports back to this object, so constraint events arrive in onAllConstraintsMet
     * and onConstraintsChanged.
     */
    public DelayMetHandler(Context context, int i, String str, SystemDispatcher systemDispatcher) {
        this.context = context;
        this.startId = i;
        this.dispatcher = systemDispatcher;
        this.workSpecId = str;
        ContextConfig contextConfig = systemDispatcher.config;
        this.constraintsTracker = new ConstraintsTracker(context, contextConfig, this);
        this.hasConstraints = false;
        this.currentState = 0;
        this.lock = new Object();
    }

    @Override // unnamed.WorkTimer.TimeoutListener
    public final void onTimeout(String workSpecId) {
        Log2.get().debug();
        stopWork();
    }

    /**
     * Cleans up first, releasing the tracker, timer and wake lock, then posts ACTION_SCHEDULE_WORK
     * for this id when needsReschedule is set and ACTION_CONSTRAINTS_CHANGED when the spec had
     * constraints.
     */
    @Override // unnamed.StatusListener
    public final void onResult(String workSpecId, boolean needsReschedule) {
        Log2.get().debug();
        cleanUp();
        int startId = this.startId;
        SystemDispatcher dispatcher = this.dispatcher;
        Context context = this.context;
        if (needsReschedule) {
            Intent intent = new Intent(context, SystemAlarmService.class);
            intent.setAction("ACTION_SCHEDULE_WORK");
            intent.putExtra("KEY_WORKSPEC_ID", this.workSpecId);
            dispatcher.post(new SystemDispatcher.Command(startId, dispatcher, intent));
        }
        if (this.hasConstraints) {
            Intent intent2 = new Intent(context, SystemAlarmService.class);
            intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
            dispatcher.post(new SystemDispatcher.Command(startId, dispatcher, intent2));
        }
    }

    /**
     * Runs under lock: it resets constraint tracking, stops this id's timer and releases the wake
     * lock if it is still held.
     */
    public final void cleanUp() {
        synchronized (this.lock) {
            this.constraintsTracker.reset();
            this.dispatcher.timer.stopTimer(this.workSpecId);
            PowerManager.WakeLock wakeLock = this.wakeLock;
            if (wakeLock != null && wakeLock.isHeld()) {
                Log2 logger = Log2.get();
                Objects.toString(this.wakeLock);
                logger.debug();
                this.wakeLock.release();
            }
        }
    }

    @Override // unnamed.ConstraintsCallback
    public final void onConstraintsChanged(ArrayList arrayList) {
        stopWork();
    }

    public final void startWork() {
        String str = this.workSpecId;
        // The wake lock tag is the id plus the start id, for example "abc (3)". The lock is
        // acquired before the database lookup, so the device stays awake from this point on.
        this.wakeLock = WakeLocks.newWakeLock(this.context, str + " (" + this.startId + ")");
        Log2 logger = Log2.get();
        Objects.toString(this.wakeLock);
        logger.debug();
        this.wakeLock.acquire();
        WorkSpec workSpec = this.dispatcher.workManager.database.workSpecDao().getWorkSpec(str);
        // A spec missing from the database goes straight to stopWork; the wake lock stays held
        // until cleanUp runs.
        if (workSpec == null) {
            stopWork();
            return;
        }
        boolean constrained = workSpec.hasConstraints();
        this.hasConstraints = constrained;
        if (constrained) {
            Collection collection = (Collection) Collections.singletonList(workSpec);
            this.constraintsTracker.replace(collection);
        } else {
            Log2.get().debug();
            // Unconstrained work goes straight to the start path with a one-element list holding
            // this id.
            onAllConstraintsMet(Collections.singletonList(str));
        }
    }

    @Override // unnamed.ConstraintsCallback
    public final void onAllConstraintsMet(List<String> workSpecIds) {
        // Lists that do not contain this id are ignored. Only a call made in state 0 starts the
        // work. The state moves to 1 even when the processor refuses to start; in that case
        // cleanUp runs at once and no timer is set.
        if (workSpecIds.contains(this.workSpecId)) {
            synchronized (this.lock) {
                if (this.currentState == 0) {
                    this.currentState = 1;
                    Log2.get().debug();
                    if (this.dispatcher.processor.startWork(this.workSpecId, null)) {
                        this.dispatcher.timer.startTimer(this.workSpecId, this);
                    } else {
                        cleanUp();
                    }
                } else {
                    Log2.get().debug();
                }
            }
        }
    }

    /**
     * Only the first call acts, moving the state to 2 from either 0 or 1, so a stop that comes
     * before the start also blocks any later start. The stop command is posted first; work the
     * processor still reports as enqueued then gets a schedule command under the same start id.
     */
    public final void stopWork() {
        synchronized (this.lock) {
            if (this.currentState < 2) {
                this.currentState = 2;
                Log2.get().debug();
                Context context = this.context;
                String str = this.workSpecId;
                Intent intent = new Intent(context, SystemAlarmService.class);
                intent.setAction("ACTION_STOP_WORK");
                intent.putExtra("KEY_WORKSPEC_ID", str);
                SystemDispatcher systemDispatcher = this.dispatcher;
                systemDispatcher.post(new SystemDispatcher.Command(this.startId, systemDispatcher, intent));
                if (this.dispatcher.processor.isEnqueued(this.workSpecId)) {
                    Log2.get().debug();
                    Context context2 = this.context;
                    String str2 = this.workSpecId;
                    Intent intent2 = new Intent(context2, SystemAlarmService.class);
                    intent2.setAction("ACTION_SCHEDULE_WORK");
                    intent2.putExtra("KEY_WORKSPEC_ID", str2);
                    SystemDispatcher systemDispatcher2 = this.dispatcher;
                    systemDispatcher2.post(new SystemDispatcher.Command(this.startId, systemDispatcher2, intent2));
                } else {
                    Log2.get().debug();
                }
            } else {
                Log2.get().debug();
            }
        }
    }
}
