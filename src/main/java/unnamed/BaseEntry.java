/*
 * Abstract base combining a sign-in callback stub with the cast manager API, with a constant
 * default tag of zero.
 */
package unnamed;

public abstract class BaseEntry extends SignInCallbackStub implements CastManagerApi {
    public static final int DEFAULT_TAG;

    static {
        DEFAULT_TAG = 0;
    }
}
