package unnamed;

/**
 * The answer of a premium sign-in (AuthTask): an accepted login and password are stored with the
 * account and the success action runs; a refusal stores nothing and runs the failure action.
 */
public final class AuthCallback implements UnaryFunction<Object, UnitObject> {
    public final int kind;
    public final String password;
    public final String login;
    public final KtFunction0 onSuccess;
    public final KtFunction0 onFailure;

    public AuthCallback(int kind, String password, String login, KtFunction0 onSuccess, KtFunction0 onFailure) {
        this.kind = kind;
        this.password = password;
        this.login = login;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final UnitObject invoke(Object accepted) {
        if (Boolean.TRUE.equals(accepted)) {
            PremiumManager.account.login.set(this.login);
            PremiumManager.account.password.set(this.password);
            this.onSuccess.invoke();
        } else {
            this.onFailure.invoke();
        }
        return UnitObject.instance;
    }
}
