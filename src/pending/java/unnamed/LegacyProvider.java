package unnamed;

/**
 * Deprecated interface that only re-declares getLifecycle from LifecycleOwner.
 */
@Deprecated
public interface LegacyProvider extends LifecycleOwner {
    @Override // unnamed.LifecycleOwner
    Lifecycle getLifecycle();
}
