package unnamed;

/** The empty result: nothing to show or change (a provider's default upgrader, SwitchingSupplier kind 20, answers it). */
public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
