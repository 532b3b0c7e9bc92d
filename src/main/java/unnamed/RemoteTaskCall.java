package unnamed;

/** A call to run on the cast service, with its method key (ServerResponse.sendText builds one for a text message). */
public final class RemoteTaskCall {
    public static final class Builder {
        public Object call;
        public int methodKey;

        public final RemoteTaskCall build() {
            return new RemoteTaskCall(call, methodKey);
        }
    }

    public final Object call;
    public final int methodKey;

    private RemoteTaskCall(Object call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }
}
