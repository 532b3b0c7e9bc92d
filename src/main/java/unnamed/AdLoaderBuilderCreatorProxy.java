/*
 * Turns a binder into a typed creator stub. A null binder gives null. A binder that lives in this
 * process hands back its own stub, which is reused. Any other binder is wrapped in a new stub that
 * calls across processes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdLoaderBuilderCreatorProxy extends ProxyBase
{
    public AdLoaderBuilderCreatorProxy(final String name) {
        super(name);
    }

    @Override
    public final Object asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        if (queryLocalInterface instanceof AdLoaderBuilderCreatorStub) {
            return (AdLoaderBuilderCreatorStub)queryLocalInterface;
        }
        return new AdLoaderBuilderCreatorStub(binder);
    }
}
