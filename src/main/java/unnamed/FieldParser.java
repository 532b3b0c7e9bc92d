package unnamed;

import android.util.JsonReader;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Reads one field of a stored provider entry (the object ProviderRegistry.toJson writes) into the
 * entry, by the field's name: the id, type, name, address and login fields, "active" and the
 * "attrs" object. "added" is kept as toJson writes it, seconds after 1562871850, and goes into
 * addedTime in milliseconds. Unknown fields are skipped, which keeps the reader in step
 * (JsonUtils.forEachField skips null values itself). Its one caller (DispatchingLambda kind 17,
 * ProviderRegistry's list reader) passes kind 2.
 */
public final class FieldParser implements Function1 {
    public final ProviderRegistry.ProviderEntry entry;
    public final JsonReader reader;
    public final LongHolder addedTime;
    public final int kind;

    public FieldParser(ProviderRegistry.ProviderEntry entry, JsonReader reader, LongHolder addedTime, int kind) {
        this.entry = entry;
        this.reader = reader;
        this.addedTime = addedTime;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object field) {
        ProviderRegistry.ProviderEntry entry = this.entry;
        JsonReader reader = this.reader;
        try {
            switch ((String) field) {
                case "":
                    entry.id = reader.nextInt();
                    break;
                case "type":
                    entry.type = reader.nextString();
                    break;
                case "added":
                    this.addedTime.value = (reader.nextLong() + 1562871850L) * 1000L;
                    break;
                case "name":
                    entry.name = reader.nextString();
                    break;
                case "url":
                    entry.url = reader.nextString();
                    break;
                case "login":
                    entry.login = reader.nextString();
                    break;
                case "pass":
                    entry.pass = reader.nextString();
                    break;
                case "token":
                    entry.token = reader.nextString();
                    break;
                case "server":
                    entry.server = reader.nextString();
                    break;
                case "active":
                    entry.enabled = JsonUtils.readBoolean(reader);
                    break;
                case "attrs":
                    JsonUtils.forEachField(reader, key -> {
                        try {
                            entry.attributes.put((String) key, reader.nextString());
                        } catch (IOException e) {
                            throw rethrow(e);
                        }
                        return UnitObject.instance;
                    });
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
        return UnitObject.instance;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
