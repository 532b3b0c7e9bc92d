package unnamed;

/** An image from a resource drawn for a given screen density; the decoder scales it from there. */
public final class DensitySource extends ImageSource.Metadata {
    public final int density;

    public DensitySource(int density) {
        this.density = density;
    }
}
