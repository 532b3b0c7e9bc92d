package unnamed;

/**
 * The name of one per-source attribute of a VOD item (for example "d-t", the DRM type, or
 * "sfl", the stream format), as the providers store them with setAttribute.
 */
public final class SourceKey {
    public final String name;

    public SourceKey(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SourceKey && name.equals(((SourceKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
