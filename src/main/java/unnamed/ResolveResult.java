package unnamed;

/** The answer a server gave to one request. */
public final class ResolveResult {
    public final DnsMessage request;
    public final DnsMessage response;

    public ResolveResult(DnsMessage request, DnsMessage response) {
        this.request = request;
        this.response = response;
    }

    @Override
    public String toString() {
        return String.valueOf(response);
    }
}
