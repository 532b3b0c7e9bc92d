/*
 * Parses a JSON document from a Reader, hands each field to a JsonStreamVisitor that shares the
 * loader, strict flag and results list, and then closes the reader.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

public final class JsonChannelParser implements KtFunction1 {
    public final MediaLibraryLoader target;
    public final boolean strict;
    public final ArrayList results;

    public JsonChannelParser(MediaLibraryLoader target, boolean strict, ArrayList results) {
        this.target = target;
        this.strict = strict;
        this.results = results;

    }

    /**
     * Reads a JSON object from the given {@link Reader}.
     *
     * @param o The reader to read.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            Reader stream = (Reader) o;
            JsonReader reader = JsonUtils.newReader(stream);
            try {
                JsonUtils.forEachField(reader, new JsonStreamVisitor(reader, target, strict, results));
            } catch (Throwable e) {
                try {
                    // Rethrows the original failure after closeFinally closes the reader. A
                    // failure from close itself is attached as suppressed and does not replace the
                    // original.
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(reader, e);
                }
            }
            reader.close();
            return UnitObject.instance;
        } catch (Throwable e) {
            // Every Throwable, including a checked IOException, escapes unchanged and unwrapped,
            // because invoke cannot declare checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
