/*
 * Base for main-thread dispatchers: it fixes parallelism at one, and its toString names the shared
 * main dispatcher and that dispatcher's immediate variant, falling back to class name plus
 * identity hash.
 */
package unnamed;

public abstract class MainDispatcherBase extends TaskDispatcher implements pc1 {
    public MainDispatcherBase() {
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        // Validates the fixed value 1, whatever was requested, and returns this dispatcher
        // unchanged.
        MiscUtil.checkParallelism(1);
        return this;
    }

    public abstract MainDispatcherBase getImmediate();

    @Override
    public String toString() {
        TaskDispatcher defaultDispatcher = SettingsDefaults.defaultStyle;
        MainDispatcherBase main = MainDispatchers.instance;
        String name;
        if (this == main) {
            name = "Dispatchers.Main";
        } else {
            MainDispatcherBase immediate;
            try {
                // A main dispatcher without an immediate variant throws here, which counts as no
                // match.
                immediate = main.getImmediate();
            } catch (UnsupportedOperationException e) {
                immediate = null;
            }

            name = this == immediate ? "Dispatchers.Main.immediate" : null;
        }

        return name != null ? name : this.getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
