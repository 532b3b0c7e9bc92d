package unnamed;

import android.os.IInterface;

/** The remote service that a connected ServiceWrapper's client gives (its getService()). */
public interface ServiceResult extends IInterface {
}
