package unnamed;

import java.io.InputStream;

/** A remote ad request's answer: the stream to read it from and the request it answers. */
public final class StreamResult {
    public final InputStream stream;
    public final LaunchInfo request;

    public StreamResult(InputStream stream, LaunchInfo request) {
        this.stream = stream;
        this.request = request;
    }
}
