package unnamed;

/** Told when a view moves. */
public interface PositionListener {
    void onPositionChanged(PositionInfo info);
}
