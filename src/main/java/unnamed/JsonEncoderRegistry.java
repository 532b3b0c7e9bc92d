/*
 * Keeps two class-keyed encoder maps, one for object encoders and one for value encoders. The
 * constructor installs built-in value encoders for String, Boolean and Date. Each time a class is
 * put into one map it is removed from the other, so these paths never leave a class in both maps
 * at once.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderRegistry implements EncoderRegistration<JsonEncoderRegistry> {
    public static final EncoderFactory defaultEncoder = new EncoderFactory();
    public static final StringEncoderImpl stringEncoder = new StringEncoderImpl();
    public static final BooleanWriter booleanEncoder = new BooleanWriter();
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final EncoderFactory objectEncoder = defaultEncoder;
    public boolean ignoreNulls = false;

    public static final class DateEncoder implements FieldWriter {
        /**
         * The time zone is set to UTC once in the static block, so the output does not depend on
         * the device's zone.
         */
        public static final SimpleDateFormat formatter = new SimpleDateFormat("", Locale.US);

        static {
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override // unnamed.FieldWriter
        public final void write(Object o, Object o1) throws IOException {
            Date date = (Date) o;
            ((JsonWriter2) o1).name2(formatter.format(date));
        }
    }

    public JsonEncoderRegistry() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    /**
     * Registering a class again replaces its earlier object encoder. The method returns this so
     * calls can be chained.
     */
    public final EncoderRegistration registerEncoder(Class cls, ResultSource resultSource) {
        objectEncoders.put(cls, resultSource);
        valueEncoders.remove(cls);
        return this;
    }
}
