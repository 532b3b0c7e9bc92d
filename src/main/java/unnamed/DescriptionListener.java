package unnamed;

/**
 * Told of a ShowDescriptionView update (ShowDescriptionView.scheduleUpdate hands it on with the
 * update; flag 8 drops it). SwitchCallback kind 12 passes an ActionCallback; nothing calls into it.
 */
public interface DescriptionListener {
}
