package unnamed;

/**
 * An icon in a device description (height, width, URL) and its image once it has been fetched.
 * Builder collects the icon element's fields while the description is parsed.
 */
public final class UpnpIcon implements ImageInfo {
    public final int height;
    public final int width;
    public final String url;
    public volatile byte[] binary;

    public UpnpIcon(int height, int width, String url) {
        this.height = height;
        this.width = width;
        this.url = url;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    /** The fields of one icon element; the parser checks them before it makes the icon. */
    public static final class Builder {
        public String mimeType;
        public int height;
        public int width;
        public int depth;
        public String url;
    }
}
