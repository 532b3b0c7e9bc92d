package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells one lifecycle listener that a cached profile value (value, read from profile's extras)
 * stands: LifecycleDispatcher.notifyEvent hands it each listener, and it calls onReady.
 */
public final class ProfileUpdate implements Function1<LifecycleDispatcher.LifecycleListener, UnitObject> {
    public final String value;
    public final CachedProfile profile;

    public ProfileUpdate(String value, CachedProfile profile) {
        this.value = value;
        this.profile = profile;
    }

    @Override
    public UnitObject invoke(LifecycleDispatcher.LifecycleListener listener) {
        listener.onReady();
        return UnitObject.instance;
    }
}
