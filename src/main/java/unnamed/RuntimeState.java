package unnamed;

/**
 * A state that a running build hands in at start (BuildFlags.runtimeState): while one is current,
 * the settings row that needs none is hidden; defaultValue is the value the settings show for it.
 * This build sets neither, so current stays null and the row shows.
 */
public final class RuntimeState {
    public static volatile RuntimeState current;
    public static Object defaultValue;
}
