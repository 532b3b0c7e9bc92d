package unnamed;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/** OkHttp's adapter for an OpenSSL (Conscrypt) socket class, under the name its factory uses. */
public final class OpenSslSocketAdapter extends AndroidSocketAdapter {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OpenSslSocketAdapter(Class<?> sslSocketClass) {
        super((Class) sslSocketClass);
    }
}
