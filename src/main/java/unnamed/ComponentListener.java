package unnamed;

/** Told of an event of the ad components (AppComponents hands it on to its lifecycle tracker). */
public interface ComponentListener {
    void onComponentEvent();
}
