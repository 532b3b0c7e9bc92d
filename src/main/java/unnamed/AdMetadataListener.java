package unnamed;

import android.os.IInterface;

/** The ad service's binder interface for the listener of ad metadata changes, handed to AdServiceInterface; nothing here calls it. */
public interface AdMetadataListener extends IInterface {
}
