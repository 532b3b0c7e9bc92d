package unnamed;

/** Stand-in for the ad SDK's internals: a mediation adapter's load error, an AdError whose code callers read as errorCode. */
public final class MediationError extends AdError {
    public final int errorCode;

    public MediationError(int code, String message, String domain) {
        super(code, message, domain);
        this.errorCode = code;
    }
}
