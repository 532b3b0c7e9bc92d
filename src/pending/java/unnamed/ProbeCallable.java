/*
 * Defers one ProbeService.probe call so it can run as a Callable; call passes the service's
 * context, the request's package name, ad unit, ad size, ad request and agent, the stored request
 * code and extras, and the request itself.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ProbeCallable implements Callable {

    @Override
    public final Object call() {
        return this.service.probe(this.service.context, this.request.packageName, this.request.adUnitId, this.request.adSize, this.request.adRequest, this.requestCode, this.request.requestAgent, this.extras, this.request);
    }

    public final ProbeService service;

    public final ProbeRequest request;

    public final int requestCode;

    public final Bundle extras;

    public ProbeCallable(final ProbeService service, final ProbeRequest request, final int n, final Bundle extras) {
        super();
        this.service = service;
        this.request = request;
        this.requestCode = n;
        this.extras = extras;
    }
}
