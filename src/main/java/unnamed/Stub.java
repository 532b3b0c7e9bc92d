package unnamed;

import android.os.IInterface;

/** A binder callback whose local side is an AbstractBinderStub. */
public interface Stub extends IInterface {
}
