package unnamed;

import android.os.IInterface;

/**
 * Stand-in for one of the Google Mobile Ads SDK's remote services (not served, not rebuilt): the
 * binder interface that the client API's S4 (context, adapter creator, version) call, transaction
 * 17 of ClientApiStub, hands out. The stand-in ClientApi creates none and answers null, so no
 * member is called on it.
 */
public interface AdRequestService extends IInterface {
}
