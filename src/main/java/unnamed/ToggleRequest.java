package unnamed;

/** Asks for one of the app's flags (Analytics.flags, by its index) to be switched on (DispatchTask4 kind 7). */
public final class ToggleRequest {
    public final int toggle;

    public ToggleRequest(int toggle) {
        this.toggle = toggle;
    }
}
