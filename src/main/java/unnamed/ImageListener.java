package unnamed;

/** Told about an image a DrawableTarget waits for. */
public interface ImageListener {
}
