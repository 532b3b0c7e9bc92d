/*
 * Wraps a MetadataMessage in BaseHolder's builder form as a SessionProvider.
 */
package unnamed;

public final class RequestBuilder extends BaseHolder<MetadataMessage, RequestBuilder> implements SessionProvider {
    public RequestBuilder(MetadataMessage message) {
        super(message);
    }
}
