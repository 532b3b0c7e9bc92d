package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the ads service's out-of-context tester: it is sent a test request for an ad's
 * HTML id with two wrapped objects. IOutOfContextTesterProxy is its remote side.
 */
public interface OutOfContextTester extends IInterface {
    void sendTestRequest(String htmlId, NativeAdInterface panelWrapper, NativeAdInterface configWrapper) throws RemoteException;
}
