package unnamed;

import android.os.IInterface;

/** An app-open ad as the ad service hands it across its binder; AppOpenAdStub is its local side. */
public interface AppOpenAdInterface extends IInterface {
}
