package unnamed;

/**
 * The extractor that an extractors factory lambda (StringJoiner) hands out for every type but the
 * ADTS one; the code does not name its container, so it reads as DefaultExtractor does. flags is
 * what the factory builds it with.
 */
public final class ContainerDecoder extends DefaultExtractor {
    public final int flags;

    public ContainerDecoder(int flags) {
        this.flags = flags;
    }
}
