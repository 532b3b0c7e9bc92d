package unnamed;

/** A setting that names what an action opens (UserPrefs.actionTarget): stored like every ConfigKeys setting. */
public final class ActionPref extends ConfigKeys<String> {
    public ActionPref(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
