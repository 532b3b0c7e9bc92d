package unnamed;

/**
 * The periodic licence check: with a stored account and token it asks the licence server again,
 * without them it drops the premium state.
 */
public final class LicenseCheckTask implements Action<UnitObject> {
    @Override
    public UnitObject invoke() {
        String account = LicenseStore.settings.account.get();
        String token = LicenseStore.settings.token.get();
        LicenseFallback fallback = new LicenseFallback(0);
        if (account != null && token != null) {
            LicenseResultHandler handler = new LicenseResultHandler(0, token, account, new LicenseSuccessHandler(1), fallback);
            TaskUtils.schedule2(new LicenseVerifyTask(account, token, handler, 0));
        } else {
            fallback.invoke();
        }
        return UnitObject.instance;
    }
}
