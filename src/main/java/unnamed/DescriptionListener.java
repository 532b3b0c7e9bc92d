package unnamed;

/**
 * Told of a ShowDescriptionView update (ShowDescriptionView.scheduleUpdate hands it on with the
 * update; flag 8 drops it). Every caller in the tree passes none, and nothing calls into it.
 */
public interface DescriptionListener {
}
