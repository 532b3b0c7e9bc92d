package unnamed;

import android.os.IInterface;

/**
 * Stand-in for one of the Google Mobile Ads SDK's remote services (not served, not rebuilt): the
 * binder interface that ClientApiStub's transaction 6 (the service that parses ad responses off the main thread, which the client's asset cache gives) hands out. The stand-in graph
 * (BaseFactory.create) builds none and gives null, so no member is called on it.
 */
public interface ParsingService extends IInterface {
}
