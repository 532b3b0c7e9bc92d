package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * defaultOptions: the shared visibility test (AppLifecycle slot 11) of DefaultSettingsSet's
 * Prefs.LAST_GROUP_FOURTH entry. It captures nothing and nothing in the tree tells what it tests,
 * so it takes the plainest reading: the entry shows.
 */
public final class CommonOptions {
    public static final Function1<ActivityContext, Boolean> defaultOptions = context -> Boolean.TRUE;

    private CommonOptions() {
    }
}
