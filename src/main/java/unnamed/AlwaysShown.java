package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The shared visibility test (AppLifecycle slot 11) of the player settings section (PlayerDefaults)
 * and of PresetTable's default tree (the alternate tree hides itself in the compact page instead).
 * It captures nothing and nothing in the tree tells what it tests, so it takes the plainest
 * reading: the entry shows.
 */
public final class AlwaysShown {
    public static final Function1<ActivityContext, Boolean> INSTANCE = context -> Boolean.TRUE;

    private AlwaysShown() {
    }
}
