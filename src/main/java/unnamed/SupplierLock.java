package unnamed;

import java.io.Serializable;

/** The object MemoizingSupplier synchronizes on while it asks its delegate for the one value. */
public final class SupplierLock implements Serializable {
}
