package unnamed;

import android.os.IInterface;

/** The ad service's binder interface for the listener of full-screen content (opened, dismissed), handed to AdServiceInterface; nothing here calls it. */
public interface FullScreenListener extends IInterface {
}
