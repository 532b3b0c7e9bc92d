package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;

/**
 * Kind 2: reads the guide answer that DelegatingRequestHandler.applyFilters fetches (one JSON
 * object, each field a channel key holding that channel's programmes) for the channels it was
 * given, keyed as the request keyed them; each channel's programmes go to the EpgCallback the way
 * StreamJsonHandler kind 3 hands them on for XtreamProvider's answer of the same shape.
 */
public final class IndexedCallback implements KtFunction1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 2: {
                LinkedHashMap channels = (LinkedHashMap) this.first;
                EpgCallback callback = (EpgCallback) this.second;
                JsonReader reader = JsonUtils.createLenientReader((Reader) p0);
                try {
                    JsonUtils.forEachField(reader, new StreamJsonHandler(channels, reader, new ProviderPair(null, callback), 3));
                } finally {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                return UnitObject.instance;
            }
            default:
                throw new IllegalArgumentException("IndexedCallback kind " + this.kind);
        }
    }
}
