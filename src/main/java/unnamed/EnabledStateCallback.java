/*
 * ListenerSet2 action that hands the stored enabled flag to each listener's onEnabledChanged.
 */
package unnamed;

public final class EnabledStateCallback implements ListenerSet2.Action {
    public final boolean enabled;

    public EnabledStateCallback(boolean z) {
        this.enabled = z;
    }

    /**
     * The cast means a listener that is not a DeprecatedListener throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((ListenerHost.DeprecatedListener) obj).onEnabledChanged(this.enabled);
    }
}
