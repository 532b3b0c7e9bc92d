package unnamed;

/**
 * Supplies the video-control service of a result, or null when there is none.
 */
public interface NullResultSupplier {
    VideoControlService getNullResult();
}
