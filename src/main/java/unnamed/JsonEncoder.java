/*
 * Writes objects as JSON through an Android JsonWriter, choosing a form by runtime type in
 * writeValue and pairing names with values in namedValue, writeObject and writeLong. Null,
 * numbers, arrays, collections, string-keyed maps and enums are handled directly; other objects go
 * to a serializer registered for their exact class, then to a type adapter, and last to the
 * fallback serializer. Serializers and adapters receive this encoder and call back into it, so
 * nested values recurse through the same dispatch and share one writer.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncoder implements ObjectEncoderContext, JsonWriter2 {

    public final JsonWriter writer;
    public final ResultSource<Object> fallbackSerializer;
    /**
     * Looked up with value.getClass(), so a subclass does not pick up its parent class's
     * serializer.
     */
    public final Map<Class<?>, ResultSource<?>> serializers;
    public final Map<Class<?>, FieldWriter> typeAdapters;
    /**
     * When true, namedValue drops a null field entirely, writing neither name nor value; when
     * false it writes the name followed by a JSON null.
     */
    public final boolean serializeNulls;
    public final boolean open;

    public JsonEncoder(final BufferedWriter out, final HashMap serializers, final HashMap typeAdapters, final EncoderFactory fallback, final boolean serializeNulls) {
        open = true;
        writer = new JsonWriter(out);
        this.serializers = serializers;
        this.typeAdapters = typeAdapters;
        fallbackSerializer = fallback;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public ObjectEncoderContext writeObject(final FieldDescriptor field, final Object value) throws IOException {
        // Goes through namedValue, so a null value follows the serializeNulls rule.
        namedValue(value, field.name);
        return this;
    }

    @Override
    public JsonWriter2 name2(final String text) throws IOException {
        checkOpen();
        writer.value(text);
        return this;
    }

    @Override
    public JsonWriter2 value(final boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext writeLong(final FieldDescriptor field, final long value) throws IOException {
        final String name = field.name;
        checkOpen();
        final JsonWriter writeFunction = writer;
        writeFunction.name(name);
        checkOpen();
        writeFunction.value(value);
        return this;
    }

    /**
     * The registered serializer is checked before the Enum case, so an enum class with its own
     * serializer is written as an object rather than as its name.
     */
    public final JsonEncoder writeValue(final Object value) throws IOException {
        final JsonWriter writer = this.writer;
        if (value == null) {
            writer.nullValue();
            return this;
        }
        else if (value instanceof Number) {
            final Number number = (Number) value;
            writer.value(number);
            return this;
        }
        else if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                checkOpen();
                // A byte array becomes one Base64 string with no line breaks, e.g. {1, 2, 3}
                // becomes "AQID", not a JSON array of numbers.
                writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (value instanceof int[]) {
                for (int element : (int[]) value)
                    writer.value(element);
            }
            else if (value instanceof long[]) {
                for (long element : (long[]) value) {
                    checkOpen();
                    writer.value(element);
                }
            }
            else if (value instanceof double[]) {
                for (double element : (double[]) value) {
                    writer.value(element);
                }
            }
            else if (value instanceof boolean[]) {
                for (boolean element : (boolean[]) value) {
                    writer.value(element);
                }
            }
            else if (value instanceof Number[]) {
                // Object arrays recurse element by element, so null elements and nested arrays go
                // through the same dispatch.
                for (final Object element : (Object[]) value) {
                    writeValue(element);
                }
            }
            else {
                for (final Object element : (Object[]) value) {
                    writeValue(element);
                }
            }
            writer.endArray();
            return this;
        }
        else if (value instanceof Collection) {
            writer.beginArray();
            for (final Object element : (Collection) value) {
                writeValue(element);
            }
            writer.endArray();
            return this;
        }
        else if (value instanceof Map) {
            writer.beginObject();
            for (final Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                final Object key = entry.getKey();
                try {
                    // Keys are cast to String and a key of any other type raises
                    // ClassCastException, rethrown as EncodingException naming the key and its
                    // class; values pass through namedValue, so nulls obey serializeNulls.
                    namedValue(entry.getValue(), (String) key);
                }
                catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }
        final ResultSource serializer = serializers.get(value.getClass());
        if (serializer != null) {
            // The serializer writes only the fields; the surrounding braces come from here.
            writer.beginObject();
            serializer.write(value, this);
            writer.endObject();
            return this;
        }
        final FieldWriter adapter = typeAdapters.get(value.getClass());
            if (adapter != null) {
                // Adapters get no surrounding braces, so they must write a complete value
                // themselves.
                adapter.write(value, this);
                return this;
            }
            if (value instanceof Enum) {
                Enum enumeration = (Enum) value;
                String name = enumeration.name();
                checkOpen();
                writer.value(name);
                return this;
            }
        // Anything still unmatched is wrapped in braces and handed to the fallback serializer.
        writer.beginObject();
        fallbackSerializer.write(value, this);
        writer.endObject();
        return this;
    }

    public final JsonEncoder namedValue(final Object value, final String name) throws IOException {
        // Example: with serializeNulls true, ("x", null) writes nothing; with it false, it writes
        // "x": null.
        if (serializeNulls) {
            final JsonWriter writer = this.writer;
            if (value == null)
                return this;
            checkOpen();
            writer.name(name);
            writeValue(value);
            return this;
        }
        final JsonWriter writer0 = this.writer;
        checkOpen();
        writer0.name(name);
        if (value == null) {
            writer0.nullValue();
            return this;
        }
        writeValue(value);
        return this;
    }

    public final void checkOpen() throws IOException {
        if (!open)
            Diagnostics.fail("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
