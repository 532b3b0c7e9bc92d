package unnamed;

/** Stand-in for the ad SDK's internals: the media (image or video) of a native ad that a media view shows. */
public interface AdMediaContent {
}
