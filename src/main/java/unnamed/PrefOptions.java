package unnamed;

/**
 * The settings that PresetTable's entries edit through their label slot (AppLifecycle slot 7); the
 * key is the field name in snake case. f0's entry offers no options, so it is a switch (the rule
 * that Labels' tree constants follow).
 */
public final class PrefOptions {
    public static final Labels f0 = new Labels("f0", false, null, true, null, false, null, 0);

    private PrefOptions() {
    }
}
