/*
 * Function2 with two modes chosen by kind. Kind 0 is a name filter: it takes a PackedTable and an
 * index, lowercases that entry's name and passes it to StringUtils.contains with key. Any other
 * kind reads the next int from a JsonReader and stores it in a HashMap under key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public final class MatchOrJsonEntry implements Function2 {
    public final int kind;
    public final String key;
    public MatchOrJsonEntry(final String key, final int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Object obj;
        switch (kind) {
            default:
                try {
                    ((HashMap) o).put(key, ((JsonReader) o2).nextInt());
                } catch (final IOException ex) {
                    // invoke cannot declare IOException, so it is rethrown unchecked.
                    throw sneakyThrow(ex);
                }
                obj = UnitObject.instance;
                break;
            case 0:
                final String value = ((PackedTable) o).names[(int) o2];
                // Locale.ROOT keeps the lowercasing independent of the device locale, while key
                // itself is used exactly as given.
                obj = StringUtils.contains(value.toLowerCase(Locale.ROOT), this.key, false);
                break;
        }
        return obj;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
