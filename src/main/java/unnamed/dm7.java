package unnamed;

import android.os.IInterface;

/** Binder interface of a listener that the remote service reports its events to. */
public interface dm7 extends IInterface {
}
