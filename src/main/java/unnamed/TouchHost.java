package unnamed;

/**
 * A view group whose panel a touch activates: a touch that starts while not in touch mode is
 * marked pending; when the window then enters touch mode (TouchModePanelListener) the pending touch
 * deactivates the panel, and the host redraws its state.
 */
public class TouchHost {
    /** The panel the host activates and deactivates. */
    public final Panel panel;
    /** Set when a touch began before the window entered touch mode. */
    public boolean touchPending;
    /** Called after each change of the touch state. */
    public final Runnable onChange;

    public TouchHost(Panel panel, Runnable onChange) {
        this.panel = panel;
        this.onChange = onChange;
    }

    /** Updates what shows the touch state. */
    public void refresh() {
        if (this.onChange != null) {
            this.onChange.run();
        }
    }

    /** What a touch host activates. */
    public interface Panel {
        void setActive(boolean active);
    }
}
