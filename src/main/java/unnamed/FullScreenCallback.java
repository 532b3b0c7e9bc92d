package unnamed;

import android.os.IInterface;

/** Stand-in for the ad SDK's internals: IAppOpenFullScreenContentCallback, the listener an app-open ad shows with. */
public interface FullScreenCallback extends IInterface {
}
