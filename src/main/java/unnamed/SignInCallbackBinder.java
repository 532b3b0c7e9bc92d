package unnamed;

/**
 * The sign-in callbacks' binder (Play services' ISignInCallbacks stub): SignInCallbackStub's mode 0
 * reads each callback's parcels, and hands a finished sign-in to SignInResultHandler.
 */
public abstract class SignInCallbackBinder extends SignInCallbackStub {
    public SignInCallbackBinder() {
        super();
    }
}
