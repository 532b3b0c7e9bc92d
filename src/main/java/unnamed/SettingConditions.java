package unnamed;

/** The settings that SettingsDefaults3's entries edit through their label slot; keys are the names in snake case. */
public final class SettingConditions {
    public static final SettingCondition NESTED_FIRST = new SettingCondition("nested_first", false);
    public static final SettingCondition NESTED_SECOND = new SettingCondition("nested_second", false);
    /** The entry offers options (DetailActionLambdas), so it is a choice. */
    public static final SettingCondition DETAIL_FIRST = new SettingCondition("detail_first", true);
    public static final SettingCondition DETAIL_SECOND = new SettingCondition("detail_second", false);

    private SettingConditions() {
    }
}
