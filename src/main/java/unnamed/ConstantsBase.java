/*
 * Abstract base over SignInCallbackStub and IVolumeService, defining NONE as zero.
 */
package unnamed;

public abstract class ConstantsBase extends SignInCallbackStub implements IVolumeService {

    public static final int NONE;

    static {
        NONE = 0;
    }
}
