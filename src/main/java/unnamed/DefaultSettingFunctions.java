package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shared visibility tests (AppLifecycle slot 11) of DefaultConfig: rootValue for its root,
 * lastEntryValue for its Prefs.LABELED_VALUE entry. They capture nothing and nothing in the tree
 * tells what they test, so each takes the plainest reading: the entry shows.
 */
public final class DefaultSettingFunctions {
    public static final Function1<ActivityContext, Boolean> rootValue = context -> Boolean.TRUE;
    public static final Function1<ActivityContext, Boolean> lastEntryValue = context -> Boolean.TRUE;

    private DefaultSettingFunctions() {
    }
}
