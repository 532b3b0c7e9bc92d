package unnamed;

/**
 * Called (ConfigLoadTask) once a provider stored with the premium account has been loaded and
 * applied: the premium settings are left through the screen's back action, as their menu's own
 * back does.
 */
public final class ConfigLoadCallback implements Action {
    public final SettingsScreen2 screen;

    public ConfigLoadCallback(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        Action<UnitObject> onComplete = screen.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
        return UnitObject.instance;
    }
}
