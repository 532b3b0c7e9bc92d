package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.Reader;

import kotlin.jvm.functions.Function1;

/**
 * Reads the media library's auth/info answer for ShowCatalog.getCredentials (kind 1, the only one
 * constructed): the access and refresh tokens go to accessToken and refreshToken, "authorized" and
 * "search_enabled" to their flags; other fields are skipped. The tree names none of these keys
 * (the caller reads no hidden strings for them), so they are snake-case field names:
 * ShowCatalog.Credentials' for the tokens and authorized, searchEnabled's (this class's and the
 * caller's) for the last.
 */
public final class AuthInfoReader implements KtFunction1 {
    public final int kind;
    public final BooleanBox searchEnabled;
    public final ObjectRef accessToken;
    public final ObjectRef refreshToken;
    public final BooleanBox authorized;

    public AuthInfoReader(int kind, BooleanBox searchEnabled, ObjectRef accessToken, ObjectRef refreshToken, BooleanBox authorized) {
        this.kind = kind;
        this.searchEnabled = searchEnabled;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.authorized = authorized;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            final JsonReader reader = JsonUtils.newReader((Reader) o);
            try {
                JsonUtils.readObject(reader, (Function1) name -> {
                    try {
                        if ("access_token".equals(name)) {
                            accessToken.element = JsonUtils.readStringValue(reader, (String) name, null);
                        } else if ("refresh_token".equals(name)) {
                            refreshToken.element = JsonUtils.readStringValue(reader, (String) name, null);
                        } else if ("authorized".equals(name)) {
                            authorized.element = readFlag(reader);
                        } else if ("search_enabled".equals(name)) {
                            searchEnabled.element = readFlag(reader);
                        } else {
                            reader.skipValue();
                        }
                        return UnitObject.instance;
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                });
            } finally {
                reader.close();
            }
            return UnitObject.instance;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean readFlag(JsonReader reader) throws java.io.IOException {
        if (reader.peek() == JsonToken.BOOLEAN) return reader.nextBoolean();
        reader.skipValue();
        return false;
    }
}
