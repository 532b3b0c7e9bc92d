package unnamed;

/** Stand-in for the ad SDK's internals: the ad views an ad's services know of. */
public final class AdViewRegistry {
    public final java.util.Set<android.view.View> views = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
}
