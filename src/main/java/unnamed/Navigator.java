package unnamed;

/** The navigator's companion, touched (loaded) by SwitchingSupplier kind 20 before it answers EmptyState. */
public final class Navigator {
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    private Navigator() {
    }
}
