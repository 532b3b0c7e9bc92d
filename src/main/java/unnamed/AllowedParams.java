package unnamed;

/**
 * The channel-data keys that a backup export keeps when it does not keep all of them
 * (SyncRequest.keepAllParams off, DispatchingFunction kind 0). The tree names none, so none is
 * listed: such an export keeps no channel data.
 */
public final class AllowedParams {
    public static final Companion Companion = new Companion();
    public static final String[] names = new String[0];

    private AllowedParams() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
