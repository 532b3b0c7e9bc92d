package unnamed;

/**
 * Asked when a request was redirected to another host: true keeps the answer from being read.
 */
public interface HostPredicate {
    Boolean invoke(String requestHost, String finalHost);
}
