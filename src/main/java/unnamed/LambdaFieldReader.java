package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads one field of an object; kind 0 is one key of a JSON Web Key Set (KeyIdParser's "keys",
 * through JsonFieldHandler kind 2 and LambdaAction kind 5): its key id ("kid") is added to the list
 * and every other field is skipped.
 */
public final class LambdaFieldReader implements Function1 {
    public final List list;
    public final int kind;
    public final JsonReader reader;

    public LambdaFieldReader(List list, int kind, JsonReader reader) {
        this.list = list;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final Object invoke(Object fieldName) {
        try {
            if ("kid".equals(fieldName)) {
                this.list.add(this.reader.nextString());
            } else {
                this.reader.skipValue();
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
        return UnitObject.instance;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
