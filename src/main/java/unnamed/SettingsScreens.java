package unnamed;

/** Opens the settings menu from a settings entry (SettingsItemFactory kind 13), as ActionMenus.showSettings does for an activity. */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    public static void show(ActivityContext context) {
        ActionMenus.showSettings(context.activity);
    }
}
