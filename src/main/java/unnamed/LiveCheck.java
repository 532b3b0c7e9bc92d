package unnamed;

/**
 * Whether the app is live (in use, AppState.active): a debug build that restricts its guide
 * loads (EpgLoader) loads only then.
 */
public final class LiveCheck {
    private LiveCheck() {
    }

    public static boolean check() {
        return AppState.instance.active;
    }
}
