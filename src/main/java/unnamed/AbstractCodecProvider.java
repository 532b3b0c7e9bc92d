/*
 * Abstract ProviderContract base whose constructor hands null to ProviderBase; NO_FLAGS is zero.
 */
package unnamed;

public abstract class AbstractCodecProvider extends ProviderBase implements ProviderContract {
    public static final int NO_FLAGS = 0;

    protected AbstractCodecProvider() {
        super(null);
    }
}
