/*
 * Builds RequestMetadata messages, starting from the default instance it is handed.
 */
package unnamed;

/** The builder of RequestMetadata. */
public final class RequestMetadataBuilder extends BaseHolder<RequestMetadata, RequestMetadataBuilder> implements SessionProvider {
    public RequestMetadataBuilder(RequestMetadata defaultInstance) {
        super(defaultInstance);
    }
}
