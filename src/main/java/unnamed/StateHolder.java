package unnamed;

import android.os.Bundle;

/** A screen's saved view state: the registry that takes it back after the view is made again (TaskRunner8 kind 3). */
public final class StateHolder {
    public final Registry stateRegistry = new Registry();

    public static final class Registry {
        /** The state last restored, or null. */
        public Bundle state;

        public void restore(Bundle savedState) {
            this.state = savedState;
        }
    }
}
