package unnamed;

/** Holds the overlay it shows, if any (DispatchRunnable9 kind 5 dismisses it). */
public final class OverlayHost {
    public Overlay overlay;
}
