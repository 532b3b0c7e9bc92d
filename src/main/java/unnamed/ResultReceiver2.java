package unnamed;

import android.os.IInterface;

/**
 * The binder that a remote service answers a started, completed or failed request through
 * (CallbackProxy writes it after the request's bundle). Its callers only hand it across.
 */
public interface ResultReceiver2 extends IInterface {
}
