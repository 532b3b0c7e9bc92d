/*
 * Field-name callback used while walking a JSON object. When the name is "data", it walks that
 * nested object's fields with a ChannelConfigAction that shares this reader and the four holders.
 * For any other name it skips the value. It returns the Kotlin unit instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

public final class DataFieldReader implements Function1 {
    public final FlagHolder onDataStart;
    public final FlagHolder onDataEnd;
    public final Holder onStart;
    public final Holder onEnd;
    public final JsonReader reader;

    public DataFieldReader(FlagHolder onDataStart, FlagHolder onDataEnd, Holder onStart, Holder onEnd, JsonReader reader) {
        this.onDataStart = onDataStart;
        this.onDataEnd = onDataEnd;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.reader = reader;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String it = (String) obj;
            if (Objects2.areEqual(it, "data")) {
                SynchronizedLazyImpl lazyValue2 = JsonUtils.TRUTHY_VALUES;
                JsonUtils.forEachField(this.reader, new ChannelConfigAction(this.onDataStart, this.onDataEnd, this.onStart, this.onEnd, this.reader));
            } else {
                // JsonReader needs each value consumed before the next name is read, so skipping
                // keeps the reader positioned for the caller's loop.
                this.reader.skipValue();
            }
            return UnitObject.instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
