package unnamed;

/**
 * The actions a settings entry runs on its page's activity (SettingsLambda2 kind 20 takes the one
 * instance before it reads the default key); it holds no state.
 */
public final class ActivityActions {
    public static final ActivityActions INSTANCE = new ActivityActions();

    private ActivityActions() {
    }
}
