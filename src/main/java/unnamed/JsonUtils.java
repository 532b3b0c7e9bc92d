package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Утилиты для безопасной потоковой обработки JSON и разбора данных.
 *
 * <p>Используется для аккуратного чтения массивов и объектов, приведения значений к строке, числу или boolean,
 * а также для разбора JSON-объектов в map.</p>
 */
final public class JsonUtils {

    public static final SynchronizedLazyImpl TRUTHY_VALUES = new SynchronizedLazyImpl<>(new ValueSupplier(7));
    /**
     * Читает JSON массив из {@link JsonReader} и возвращает список элементов нулевого уровня.
     * <p>
     * Для каждого элемента вызывает {@code action}, результат которого добавляется в список.
     * <p>
     * Если достигнут конец входных данных, возвращается пустой список.
     *
     * @param action действие для чтения каждого элемента массива
     * @return список прочитанных элементов
     */
    static public List readList(JsonReader reader, Action action) {
        try {
            try {
                reader.peek();
            } catch (EOFException ignore) {
                return EmptyItems.INSTANCE;
            }

            final var list = new ArrayList<Object>();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(action.invoke());
            }
            reader.endArray();
            return list;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    /**
     * Создаёт {@link JsonReader} с включённым режимом "lenient" из {@link Reader}.
     * <p>
     * Lenient режим позволяет парсить JSON, содержащий, например, комментарии или лишние запятые.
     *
     * @return настроенный {@link JsonReader}
     */
    static public JsonReader createLenientReader(Reader reader) {
        final var r = new JsonReader(reader);
        r.setLenient(true);
        return r;
    }
    /**
     * Создаёт {@link JsonReader} из строки с включённым lenient режимом.
     *
     * @return настроенный {@link JsonReader}
     */
    static public JsonReader createLenientReader(String string) {
        final var r = new JsonReader(new StringReader(string));
        r.setLenient(true);
        return r;
    }
    /**
     * Итерирует по элементам JSON массива, вызывая {@code action} для каждого элемента.
     * <p>
     * Если достигнут конец входных данных, метод тихо завершает работу.
     *
     * @param action действие для каждого элемента массива
     */
    static public void forEachArrayItem(JsonReader reader, Action action) {
        try {
            try {
                reader.peek();
            } catch (EOFException ignore) {
                return;
            }

            reader.beginArray();
            while (reader.hasNext()) {
                action.invoke();
            }
            reader.endArray();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Итерирует по полям JSON объекта, вызывая {@code action} с именем каждого поля.
     * <p>
     * Если текущий токен не является объектом, метод пропускает его и возвращает управление.
     * <p>
     * Если поле имеет значение {@code null}, оно будет пропущено (вызов {@code nextNull}).
     *
     * @param action функция, вызываемая для каждого имени поля.
     */
    static public void forEachField(JsonReader reader, Function1 action) {
        try {
            final JsonToken token;
            try {
                token = reader.peek();
            } catch (EOFException ignore) {
                return;
            }

            if (token != JsonToken.BEGIN_OBJECT) {
                reader.skipValue();
                return;
            }

            reader.beginObject();
            while (reader.hasNext()) {
                final var name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    action.invoke(name);
                }
            }
            reader.endObject();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Читает значение как целое число.
     * <p>
     * Если токен содержит число или строку, оно приводится к {@link Integer}.
     * Дробные значения допускаются через {@link Double} в диапазоне {@code int}.
     */
    static public Integer readInteger(JsonReader reader) throws IOException {
        final var token = reader.peek();
        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            var string = StringUtils.getTrimmed(reader.nextString()).toString();
            Integer integer = kotlin.text.StringsKt.toIntOrNull(string, 10);
            if (integer != null) return integer;
            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(string);
            if (parsed != null) {
                double value = parsed;
                if (value >= -2.147483648E9) {
                    Double doubleOrNull = value <= 2.147483647E9 ? value : null;
                    if (doubleOrNull != null) {
                        return (int) doubleOrNull.doubleValue();
                    }
                }
            }
            return null;
        } else {
            reader.skipValue();
            return null;
        }
    }

    /**
     * Читает значение как строку.
     * <p>
     * JSON-примитивы конвертируются в строку. Массивы и {@code NULL} заменяются пустой строкой.
     * Объекты возвращаются как JSON-строка.
     * <p>
     * Если имя указано, а ключ есть в списке, строка будет декодирована из Base64.
     *
     * @param jsonKeysMustBase64 список ключей или {@code "*"} для глобального включения декодирования
     * @return строковое представление значения
     */
    static public String readStringValue(JsonReader reader, String name, Set<String> jsonKeysMustBase64) {
        try {
            String string;
            switch (reader.peek()) {
                case BOOLEAN:
                    string = String.valueOf(reader.nextBoolean());
                    break;

                case BEGIN_ARRAY:
                case NULL:
                    reader.skipValue();
                    string = "";
                    break;

                case BEGIN_OBJECT:
                    final var jsonObj = new JSONObject();
                    forEachField(reader, new JsonObjectFieldWriter(reader, 2, jsonObj));
                    string = jsonObj.toString();
                    break;

                default:
                    string = reader.nextString();
                    if (name != null && jsonKeysMustBase64 != null && !jsonKeysMustBase64.isEmpty() && (jsonKeysMustBase64.contains("*") || jsonKeysMustBase64.contains(name))) {
                        try {
                            final var base64 = Base64.decode(string, Base64.NO_PADDING | Base64.NO_WRAP);
                            string = StringUtils.getTrimmed(new String(base64, TextCharsets.UTF_8)).toString();
                        } catch (Exception e) {
                            TaskUtils.logError(e, null);
                        }
                    }
                    break;
            }

            return string;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Читает значение JSON и преобразует его в строку.
     * <p>
     * Если текущий токен — массив, элементы объединяются через указанный разделитель.
     * В остальных случаях используется {@link #readStringValue}.
     *
     * @param separator разделитель для объединения элементов, если значение является массивом
     * @param jsonKeysMustBase64 множество ключей, для которых значение должно быть декодировано из base64
     * @return строковое представление значения или массива
     */
    static public String readJoinedString(JsonReader reader, String separator, String name, Set<String> jsonKeysMustBase64) throws IOException {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            final var list = readList(reader, () -> readStringValue(reader, name, jsonKeysMustBase64));
            return ListUtils.join(list, separator, null, null, null, 62);
        } else {
            return readStringValue(reader, name, jsonKeysMustBase64);
        }
    }
    /**
     * Читает текущее значение JsonReader и возвращает его как boolean.
     * Метод поддерживает BOOLEAN, NUMBER (ненулевое значение — истина) и STRING
     * (строка в нижнем регистре ищется в {@link #TRUTHY_VALUES}).
     * Для прочих типов значение просто пропускается.
     *
     * @return {@code true}, если значение считается истинным, иначе {@code false}.
     */
    static public boolean readBoolean(JsonReader reader) throws IOException {

        final var token = reader.peek();
        switch (token) {
            case BOOLEAN: return reader.nextBoolean();
            case NUMBER: return reader.nextInt() != 0;
            case STRING: return ((List) TRUTHY_VALUES.getValue()).contains(reader.nextString().toLowerCase(java.util.Locale.ROOT));
        }

        reader.skipValue();
        return false;
    }

    static public Map parseJsonToMap(String json) {
        if ((json!=null ? StringUtils.trimToNull(json) : null) == null) {
            return EmptyAttributes.INSTANCE;
        } else {
            final var result = new LinkedHashMap<>();
            final var r = createLenientReader(json);
            forEachField(r, new MapFieldReader(result, 2, r));
            return result;
        }
    }
    static public Map parseJsonToStringMap(String json) {
        if ((json!=null ? StringUtils.trimToNull(json) : null) == null) {
            return EmptyAttributes.INSTANCE;
        } else {
            final var result = new LinkedHashMap<>();
            final var r = createLenientReader(json);
            forEachField(r, new MapFieldStringReader(result, 0, r));
            return result;
        }
    }

    /** A reader of the text that JSON readers of the app use (lenient). */
    static public JsonReader newReader(Reader reader) {
        return createLenientReader(reader);
    }

    /** Calls action with the name of each field of the object being read (as forEachField). */
    static public void readObject(JsonReader reader, Function1 action) {
        forEachField(reader, action);
    }

    /** Calls action for each item of the array being read (as forEachArrayItem). */
    static public void readArray(JsonReader reader, Action action) {
        forEachArrayItem(reader, action);
    }

    /** The value as text (as readStringValue). */
    static public String readString(JsonReader reader, String name, Set<String> jsonKeysMustBase64) {
        return readStringValue(reader, name, jsonKeysMustBase64);
    }

    static public String readAsString(JsonReader reader, String name, Set<String> jsonKeysMustBase64) {
        return readStringValue(reader, name, jsonKeysMustBase64);
    }

    /** A number or numeric text as a Long (or a Double with a fraction); null for anything else. */
    static public Number readNumber(JsonReader reader) throws IOException {
        final var token = reader.peek();
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            reader.skipValue();
            return null;
        }
        final var text = StringUtils.getTrimmed(reader.nextString()).toString();
        Long whole = kotlin.text.StringsKt.toLongOrNull(text, 10);
        return whole != null ? (Number) whole : kotlin.text.StringsKt.toDoubleOrNull(text);
    }

    /**
     * The value being read as a JSON value: text, a Long or Double, a Boolean, a JSONObject, a
     * JSONArray, or JSONObject.NULL.
     */
    static public Object readJsonValue(JsonReader reader) {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT: {
                    final var object = new JSONObject();
                    forEachField(reader, new JsonObjectFieldWriter(reader, 2, object));
                    return object;
                }
                case BEGIN_ARRAY: {
                    final var array = new org.json.JSONArray();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        array.put(readJsonValue(reader));
                    }
                    reader.endArray();
                    return array;
                }
                case BOOLEAN:
                    return reader.nextBoolean();
                case NUMBER: {
                    final var text = reader.nextString();
                    Long whole = kotlin.text.StringsKt.toLongOrNull(text, 10);
                    return whole != null ? (Object) whole : (Object) Double.valueOf(text);
                }
                case NULL:
                    reader.nextNull();
                    return JSONObject.NULL;
                default:
                    return reader.nextString();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Пробрасывает проверяемые исключения, не объявляя их в сигнатуре. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
