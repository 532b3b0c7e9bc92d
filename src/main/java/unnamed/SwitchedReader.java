package unnamed;

import android.util.JsonReader;

/**
 * Reads one element of a JSON list of words (an account's allowed_output_formats in SwitchedTask)
 * as text, through JsonUtils.readStringValue. kind names the reading; 1, the only one that the
 * callers use, is that one.
 */
public final class SwitchedReader implements Action<String> {
    public final int kind;
    public final JsonReader reader;

    public SwitchedReader(int kind, JsonReader reader) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final String invoke() {
        return JsonUtils.readStringValue(reader, null, null);
    }
}
