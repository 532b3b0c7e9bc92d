package unnamed;

/**
 * Takes the licence server's answer for an account and token: a confirmation runs onSuccess,
 * anything else the fallback.
 */
public final class LicenseResultHandler {
    public final int kind;
    public final String token;
    public final String account;
    public final Action<?> onSuccess;
    public final Action<?> fallback;

    public LicenseResultHandler(int kind, String token, String account, Action<?> onSuccess, Action<?> fallback) {
        this.kind = kind;
        this.token = token;
        this.account = account;
        this.onSuccess = onSuccess;
        this.fallback = fallback;
    }

    public void onResult(boolean confirmed) {
        if (confirmed) {
            this.onSuccess.invoke();
        } else {
            this.fallback.invoke();
        }
    }
}
