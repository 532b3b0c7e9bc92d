package unnamed;

/**
 * The content directories of the media servers that the last DLNA scan found, by device UDN:
 * DlnaProvider's scan fills it, its search reads it.
 */
public final class UpnpServices {
    public static final ThreadSafeCache<String, UpnpService> cache = new ThreadSafeCache<>(3);

    private UpnpServices() {
    }
}
