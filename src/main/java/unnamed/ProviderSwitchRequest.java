package unnamed;

/**
 * A request to switch the active provider (DispatchTask2 kind 14 makes the provider active,
 * refreshes the home rows and the guide cache, then runs onDone).
 */
public final class ProviderSwitchRequest {
    public final Action<UnitObject> onDone;

    public ProviderSwitchRequest(Action<UnitObject> onDone) {
        this.onDone = onDone;
    }
}
