package unnamed;

/** Holds the request context that DelegatingSupplier kind 3 gives (RequestCallback is the request listener interface). */
public final class RequestContextHolder {
    public final RequestContext2 value;

    public RequestContextHolder(RequestContext2 value) {
        this.value = value;
    }
}
