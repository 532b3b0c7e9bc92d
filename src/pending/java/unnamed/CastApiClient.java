/*
 * GoogleApi client bound to the shared CAST_API definition, created from a Context with no options
 * and default settings.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class CastApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    /**
     * One static Api instance; its ClientBuilder creates the underlying client and its ClientKey
     * identifies it.
     */
    public final static Api<Api.ApiOptions.NoOptions> CAST_API = new Api<>(
            "CastApi.API",
            new ClientBuilder(),
            new Api.ClientKey<>()
    );

    public CastApiClient(Context context) {
        super(context, CAST_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
