/*
 * Captures the activity's result registry in a Bundle: registered request codes and keys as two
 * lists, the launched keys, and a copy of the pending results.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class ComponentStateSaver implements StateRegistry.StateSaver {

    public final BaseComponentActivity activity;

    public ComponentStateSaver(BaseComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        Bundle outState = new Bundle();
        BaseComponentActivity owner = this.activity;
        ResultRegistry registry = owner.resultRegistry;
        // Codes and keys come from values() and keySet() of the same map with no change in
        // between, so for the standard maps both iterate in the same order and entry i of one list
        // pairs with entry i of the other.
        outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registry.keyToRequestCode.values()));
        outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.keyToRequestCode.keySet()));
        outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
        // new Bundle(...) copies the mappings, so later changes to pendingResults do not alter the
        // saved state.
        outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
        return outState;
    }
}
