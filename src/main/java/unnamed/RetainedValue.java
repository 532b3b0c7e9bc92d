package unnamed;

/**
 * A lazy holder's initializer that hands on a value another holder already keeps. Kind 5 is the
 * HTTP client of forced requests: the default client, whatever the calling thread's bypass flag
 * says.
 */
public final class RetainedValue implements Action {
    public final int kind;

    public RetainedValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                return HttpUtils.defaultClient.getValue();
            default:
                throw new IllegalStateException("no retained value of kind " + this.kind);
        }
    }
}
