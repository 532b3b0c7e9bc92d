/*
 * Creates, during class initialization, one shared SynchronizedLazy over SwitchProvider kind 0.
 */
package unnamed;

public final class DefaultDispatcherHolder {
    public static final SynchronizedLazy defaultDispatcher;

    static {
        SwitchProvider provider = new SwitchProvider(0);
        defaultDispatcher = new SynchronizedLazy<>(provider);
    }
}
