package unnamed;

/** Told when a view's bounds change. */
public interface BoundsListener {
    void onBoundsChanged(BoundsEvent event);
}
