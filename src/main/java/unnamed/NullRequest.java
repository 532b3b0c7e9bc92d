/*
 * Wraps a GeneratedMessageLite through BaseHolder; the no-argument constructor throws a
 * NullPointerException via throw null.
 */
package unnamed;

public final class NullRequest extends BaseHolder implements SessionProvider {
    public NullRequest(GeneratedMessageLite message) {
        super(message);
    }

    public NullRequest() {
        super((GeneratedMessageLite) null);
        // This constructor always fails.
        throw null;
    }
}
