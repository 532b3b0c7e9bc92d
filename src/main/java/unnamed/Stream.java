package unnamed;

/** One stream of the HTTP/2 connection stand-in (Connection): the bytes it may still send. */
public final class Stream {
    public long windowSize;
}
