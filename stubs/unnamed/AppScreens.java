package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (a screen's analytics name, read by
 * EditProviderActivity): the hidden string is given its own name and nothing is decoded.
 */
public final class AppScreens {
    public static final SynchronizedLazyImpl<String> screenNameLazy = new SynchronizedLazyImpl<>(() -> "AppScreens_screenNameLazy");

    private AppScreens() {
    }
}
