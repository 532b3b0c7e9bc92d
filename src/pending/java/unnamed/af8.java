/*
 * Task that, when run, sends the stored Activity wrapped in BinderObjectWrapper, together with the
 * inherited value b, to W2 on the owner's service.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class af8 extends j88 {
    public final sf8 f;
    public final Activity e;

    public af8(sf8 owner, Activity activity) {
        super(owner.a, true);
        this.f = owner;
        this.e = activity;
    }

    @Override
    public final void a() throws RemoteException {
        IAppMeasurementDynamiteService service = this.f.a.h;
        pi3.h(service);
        service.W2(new BinderObjectWrapper<>(this.e), this.b);
    }
}
