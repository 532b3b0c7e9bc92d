package unnamed;

/** A panel that redraws itself when asked (SwitchAction2 kind 12). */
public interface BackgroundPanel {
    void refresh();
}
