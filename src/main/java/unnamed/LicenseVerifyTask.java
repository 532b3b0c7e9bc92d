package unnamed;

import licence.LicenseServer;

/**
 * Asks the licence server about an account and token, off the main thread, and hands the answer
 * to the handler.
 */
public final class LicenseVerifyTask implements Action<UnitObject> {
    public final String account;
    public final String token;
    public final LicenseResultHandler handler;
    public final int kind;

    public LicenseVerifyTask(String account, String token, LicenseResultHandler handler, int kind) {
        this.account = account;
        this.token = token;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        boolean confirmed;
        try {
            confirmed = LicenseServer.verify(this.account, this.token);
        } catch (RuntimeException e) {
            TaskUtils.logError(e, null);
            confirmed = false;
        }
        this.handler.onResult(confirmed);
        return UnitObject.instance;
    }
}
