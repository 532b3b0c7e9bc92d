package unnamed;

import android.os.IBinder;

/**
 * A stand-in for the ad SDK's internals: the scheduler that the network settings hand on
 * (PresenterHolder gives it to ParcelableForwarder as its remote, TaskTracker and TaskRunner9 keep
 * it). Nothing in the app binds one, so no ad work is really scheduled.
 */
public class TaskScheduler extends RemoteProxy {
    public TaskScheduler(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
