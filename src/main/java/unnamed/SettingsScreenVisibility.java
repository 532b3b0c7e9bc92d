package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shared visibility tests (AppLifecycle slot 11) of SettingsScreen: root for the settings root, group
 * for its keyless group of Prefs.F3, U1, C, D, E, q1 and Labels.m0. Nothing in the tree tells what
 * either tests (they capture nothing and their entries carry no condition of their own), so both
 * take the plainest reading: the entry shows.
 */
public final class SettingsScreenVisibility {
    public static final Function1<ActivityContext, Boolean> root = context -> Boolean.TRUE;
    public static final Function1<ActivityContext, Boolean> group = context -> Boolean.TRUE;

    private SettingsScreenVisibility() {
    }
}
