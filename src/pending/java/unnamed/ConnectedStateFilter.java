/*
 * Applies to jobs whose constraints require a CONNECTED network; isVisible is true whenever the
 * state is either not connected or not validated.
 */
package unnamed;

public final class ConnectedStateFilter extends StateController {
    @Override
    public final boolean matches(JobSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isVisible(Object obj) {
        ConnectionState item = (ConnectionState) obj;
        return (!item.connected || !item.validated);
    }

    public ConnectedStateFilter(StateTracker tracker) {
        super(tracker);
    }
}
