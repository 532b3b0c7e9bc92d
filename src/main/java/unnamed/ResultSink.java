package unnamed;

/**
 * A receiver handed one value at a time (a listener event applied to a listener, a result handed
 * on): the shape of Callback3, whose one call it is. TrackLabelFormatter and Dispatch implement it
 * beside their other roles; DelegatingCallback keeps one as its delegate.
 */
public interface ResultSink extends Callback3 {
}
