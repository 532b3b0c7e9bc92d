package unnamed;

import android.os.IInterface;

/** The ad service's binder interface for the listener of the ad's consent state, handed to AdServiceInterface; nothing here calls it. */
public interface ConsentListener extends IInterface {
}
