package unnamed;

import android.os.IInterface;

/** The ad service's binder interface for the listener of a template ad load, handed to AdServiceInterface; nothing here calls it. */
public interface AdLoadListener extends IInterface {
}
