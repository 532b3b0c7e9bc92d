package unnamed;

/**
 * Which provider the user is working with: ProviderMenu2 lists the providers for the user's
 * language only while none is selected.
 */
public final class ProviderState {
    /** The selected provider, null while none is. */
    public static volatile ProviderRegistry.ProviderEntry selected;

    private ProviderState() {
    }
}
