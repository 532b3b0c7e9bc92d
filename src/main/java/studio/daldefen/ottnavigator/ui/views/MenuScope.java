package studio.daldefen.ottnavigator.ui.views;

/** Set while a settings menu is being built (ThunkRunner), cleared again once it is built. */
public final class MenuScope {
    public static boolean active;

    private MenuScope() {
    }
}
