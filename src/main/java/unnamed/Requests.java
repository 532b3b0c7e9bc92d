package unnamed;

/** The kinds of request that carry what they ask for (UriRequest2 carries a Uri). */
public final class Requests {
    private Requests() {
    }

    /** A request; each kind holds its own fields. */
    public abstract static class Request {
    }
}
