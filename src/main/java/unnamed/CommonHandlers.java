package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shared visibility tests (AppLifecycle slot 11) of ActionMenus' entries: b for the Prefs.R0
 * entry, c for the keyless action entry of the general group, d for the Prefs.N4 entry and the
 * request section. They capture nothing and nothing in the tree tells what they test, so each
 * takes the plainest reading: the entry shows.
 */
public final class CommonHandlers {
    public static final Function1<ActivityContext, Boolean> b = context -> Boolean.TRUE;
    public static final Function1<ActivityContext, Boolean> c = context -> Boolean.TRUE;
    public static final Function1<ActivityContext, Boolean> d = context -> Boolean.TRUE;

    private CommonHandlers() {
    }
}
