package unnamed;

import android.util.JsonReader;

import kotlin.jvm.functions.Function1;

/**
 * Reads a JSON object of two values (DispatchCallback 2): its first field into first, its second
 * into second, as text; any further field is skipped.
 */
public final class PairFieldReader implements Function1 {
    public final ResultHolder first;
    public final JsonReader reader;
    public final ResultHolder second;
    private int count;

    public PairFieldReader(ResultHolder first, JsonReader reader, ResultHolder second) {
        this.first = first;
        this.reader = reader;
        this.second = second;
    }

    @Override
    public Object invoke(Object name) {
        int index = count++;
        if (index == 0) {
            first.value = JsonUtils.readStringValue(reader, (String) name, null);
        } else if (index == 1) {
            second.value = JsonUtils.readStringValue(reader, (String) name, null);
        } else {
            try {
                reader.skipValue();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return UnitObject.instance;
    }
}
