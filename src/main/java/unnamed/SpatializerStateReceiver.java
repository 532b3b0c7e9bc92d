package unnamed;

/** What is told when the spatializer is switched on or off or becomes available or not (the track selector, to select again). */
public interface SpatializerStateReceiver {
    void onSpatializerStateChanged();
}
