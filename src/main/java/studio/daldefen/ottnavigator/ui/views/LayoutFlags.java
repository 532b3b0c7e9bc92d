package studio.daldefen.ottnavigator.ui.views;

/** Whether channel rows are laid out compactly; a selection sets it while it builds its rows. */
public final class LayoutFlags {
    public static boolean compact;

    private LayoutFlags() {
    }
}
