package unnamed;

/** Where an image's bytes come from: a source to read once, and what is known about its origin. */
public abstract class ImageSource {
    public abstract OkioBufferedSource openSource();

    public abstract Metadata metadata();

    /** What the origin tells about the image beyond its bytes (see DensitySource). */
    public abstract static class Metadata {
    }
}
