package unnamed;

import kotlin.jvm.functions.Function1;

import licence.LicenseServer;

/**
 * Changes the premium account's password: the account's server must first accept the account's
 * login with the current password, and its answer (a Boolean) goes to the callback, which stores
 * the new password only when it was accepted (DeferredTask 0, PasswordCheckTask). The maker's
 * server is out of reach here and its stand-in ({@link LicenseServer}) refuses, so no change passes.
 */
public final class ChangePasswordTask implements Action<UnitObject> {
    public final String currentPassword;
    public final String newPassword;
    public final Function1<Object, ?> callback;
    public final int kind;

    public ChangePasswordTask(String currentPassword, String newPassword, Function1 callback, int kind) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        boolean accepted = LicenseServer.verify(PremiumManager.account.login.get(), this.currentPassword);
        this.callback.invoke(Boolean.valueOf(accepted));
        return UnitObject.instance;
    }
}
