package unnamed;

import java.util.logging.Logger;

/** The logger that okio's socket timeouts report failed closes to. */
public final class SocketLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private SocketLogging() {
    }
}
