package unnamed;

/**
 * Something shown over an activity through its layout controller: DispatchRunnable10's default kind
 * sets that activity's window background (a loaded wallpaper bitmap) on it.
 */
public class OverlayActivityHost {
    public final PlayerLayoutController controller;

    public OverlayActivityHost(PlayerLayoutController controller) {
        this.controller = controller;
    }
}
