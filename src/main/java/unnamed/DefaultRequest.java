package unnamed;

public final class DefaultRequest extends BaseHolder implements SessionProvider {

    // not meant to be used; always fails
    public DefaultRequest() {
        super(null);
        throw null;
    }

    public DefaultRequest(final GeneratedMessageLite helper) {
        super(helper);
    }
}
