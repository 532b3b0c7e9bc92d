/*
 * Gets from the context the system service for the class returned by
 * DispatchAdapter.topicsManagerClass(), converts it through Diagnostics.toService, and passes the
 * result to the base class.
 */
package unnamed;

import android.content.Context;

public final class SystemServiceProvider extends SystemServiceProviderBase
{
    public SystemServiceProvider(Context context) {
        super(Diagnostics.toService(context.getSystemService(DispatchAdapter.topicsManagerClass())));
    }
}
