package unnamed;

import android.os.IInterface;

/** Stand-in for the ad SDK's internals: IInitializationCallback, told when the SDK's initialization is done. */
public interface InitializationCallback extends IInterface {
}
