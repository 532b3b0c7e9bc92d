package unnamed;

import licence.LicenseServer;

/**
 * Signs the premium account in: asks the account's server whether the login and password hold
 * and hands the answer (a Boolean) to the callback. The maker's server is out of reach here and
 * its stand-in ({@link LicenseServer}) refuses, so no sign-in passes. Runs on the shared
 * scheduler (TaskUtils.schedule2), away from the main thread.
 */
public final class AuthTask implements Action<UnitObject> {
    public final String login;
    public final String password;
    public final UnaryFunction callback;
    public final int kind;

    public AuthTask(String login, String password, UnaryFunction callback, int kind) {
        this.login = login;
        this.password = password;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        boolean accepted = LicenseServer.verify(this.login, this.password);
        this.callback.invoke(Boolean.valueOf(accepted));
        return UnitObject.instance;
    }
}
