package unnamed;

public final class RequestBuilder extends BaseHolder<RequestMessage, RequestBuilder> implements SessionProvider {
    public RequestBuilder(GeneratedMessage2 message) {
        super(message);
    }
}
