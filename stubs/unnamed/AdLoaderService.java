package unnamed;

import android.os.IInterface;

/**
 * Stand-in for one of the Google Mobile Ads SDK's remote services (not served, not rebuilt): the
 * binder interface that the client API's v0 (context, adapter creator, version) call, transaction
 * 14 of ClientApiStub, hands out (the offline utilities that OfflineUtilsLoader asks for). The
 * stand-in ClientApi creates none and answers null, so no member is called on it.
 */
public interface AdLoaderService extends IInterface {
}
