package unnamed;

import android.os.Bundle;

/** A screen's saved view state: the registry that takes it back after the view is made again (TaskRunner8 kind 3). */
public final class StateHolder {
    public final Registry stateRegistry = new Registry();

    /** Forgets the state restored last (PipStartRunnable calls it before a channel starts in PiP). */
    public static void resetState() {
        Registry registry = Registry.last;
        if (registry != null) {
            registry.state = null;
        }
    }

    public static final class Registry {
        /** The registry that restored a state last (resetState forgets that state). */
        public static volatile Registry last;
        /** The state last restored, or null. */
        public Bundle state;

        public void restore(Bundle savedState) {
            this.state = savedState;
            last = this;
        }
    }
}
