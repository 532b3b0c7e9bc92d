package unnamed;

/**
 * A setting that SettingsDefaults3 hands to its entries' label slot (AppLifecycle slot 7): a Labels
 * setting stored under its key, a choice when the entry offers options, else a switch (the rule that
 * Labels' tree constants follow).
 */
public class SettingCondition extends Labels {
    public SettingCondition(String key, boolean choice) {
        super(key, false, null, !choice, null, choice, null, 0);
    }
}
