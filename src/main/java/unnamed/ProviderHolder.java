/*
 * Holds an application-level context, two provider references and a session that starts null and
 * is assigned later through the public field.
 */
package unnamed;

import android.content.Context;

public final class ProviderHolder {
    public final Context appContext;
    public final ProviderRef primary;
    public final ProviderRef secondary;
    public SessionHolder session;

    public ProviderHolder(Context context, ProviderRef providerRef, ProviderRef providerRef2) {
        // Prefers the application context, so an Activity passed in is not kept alive by this
        // holder. If getApplicationContext returns null, the given context is kept.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.primary = providerRef;
        this.secondary = providerRef2;
        this.session = null;
    }
}
