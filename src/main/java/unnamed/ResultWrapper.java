package unnamed;

/**
 * A stand-in for the ad SDK's internals: a value handed to a callback with its kind (BackgroundTask3
 * kind 0 wraps a reference as kind 4); result is the value when it is a Result (UriCryptoHelper reads it).
 */
public final class ResultWrapper {
    public final int kind;
    public final Object value;
    public final Result result;

    public ResultWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.result = value instanceof Result ? (Result) value : null;
    }
}
