package unnamed;

import android.os.IInterface;

/** The ad service's binder interface for the listener of the ad's video events, handed to AdServiceInterface; nothing here calls it. */
public interface VideoListener extends IInterface {
}
