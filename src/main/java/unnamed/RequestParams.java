package unnamed;

public final class RequestParams extends KeyBase {
    public final com.google.crypto.tink.Parameters settings;
    public final RequestHandler handler;
    public final RequestMetadata metadata;
    public final Integer code;

    public RequestParams(com.google.crypto.tink.Parameters parameters, RequestHandler requestHandler, RequestMetadata requestMetadata, Integer num) {
        super((byte) 0, 22);
        this.settings = parameters;
        this.handler = requestHandler;
        this.metadata = requestMetadata;
        this.code = num;
    }
}
