package unnamed;

/** Supplies a value on request (TrackLabelFormatter hands out the context bundle through it). */
public interface LabelSource {
    Object get();
}
