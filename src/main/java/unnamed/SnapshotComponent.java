package unnamed;

/** Stand-in for the ad SDK's internals: a component kept with a state snapshot. No ad is ever really loaded. */
public final class SnapshotComponent {
    public final Component component;
    public final StateSnapshot snapshot;

    public SnapshotComponent(Component component, StateSnapshot snapshot) {
        this.component = component;
        this.snapshot = snapshot;
    }
}
