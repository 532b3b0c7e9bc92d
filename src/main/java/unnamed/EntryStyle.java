package unnamed;

/**
 * A switch setting that a settings entry edits through its label slot (AppLifecycle slot 7), as
 * SettingCondition's switches are: stored under its key, offering no options.
 */
public class EntryStyle extends Labels {
    public EntryStyle(String key) {
        super(key, false, null, true, null, false, null, 0);
    }
}
