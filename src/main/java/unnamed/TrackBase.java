package unnamed;

/** The common base of the track holders (AbstractTrackBase and its settings holder). */
public abstract class TrackBase {
}
