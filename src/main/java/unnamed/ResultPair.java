/*
 * Immutable holder that pairs a RequestPair with a ServerResponse, both set in the constructor.
 */
package unnamed;

public final class ResultPair {

    public final RequestPair first;
    public final ServerResponse second;

    public ResultPair(RequestPair request, ServerResponse response) {
        this.first = request;
        this.second = response;
    }
}
