package unnamed;

/** Closes what SafDocumentFile opened; the caller decides which failures to drop. */
public final class CloseableCompat {
    private CloseableCompat() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
