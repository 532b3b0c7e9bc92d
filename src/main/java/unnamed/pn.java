package unnamed;

/** An event handed to a transport: an optional code, the payload and its priority. */
public final class pn<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    public pn(Integer code, T payload, Priority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }
}
