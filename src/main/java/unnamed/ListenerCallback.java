package unnamed;

/**
 * Runs one job, selected by kind, when the future it listens to completes. Kind 4: a remote-service
 * task (ConnectionCallbacks2) has its answer, so its client lets go of the service. Kind 13 (no
 * target): handed to each lifecycle listener when the active profile was chosen among several
 * (ProfileManager.loadProfiles); it tells the listener the profile is ready, as ProfileUpdate does.
 */
public final class ListenerCallback implements Runnable,
        kotlin.jvm.functions.Function1<LifecycleDispatcher.LifecycleListener, UnitObject> {
    public final int kind;
    public final Object target;

    public ListenerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ListenerCallback(int kind) {
        this(kind, null);
    }

    @Override
    public UnitObject invoke(LifecycleDispatcher.LifecycleListener listener) {
        if (kind == 13) {
            listener.onReady();
            return UnitObject.instance;
        }
        throw new IllegalStateException("no listener job of kind " + kind);
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((ConnectionCallbacks2) target).disconnect();
            return;
        }
        throw new IllegalStateException("no job of kind " + kind);
    }
}
