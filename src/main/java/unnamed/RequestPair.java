package unnamed;

/**
 * The request half of a ResultPair: its second holds the ad request's options (AdRequestOptions),
 * which the loaders and the batch parser read back with a cast. (Split from Outcome, whose name stays
 * with the coroutine's completed-with-failure state.)
 */
public final class RequestPair {

    public final Object second;

    public RequestPair(Object options) {
        this.second = options;
    }
}
