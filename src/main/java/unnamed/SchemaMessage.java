/*
 * A generated message type with three int fields and a single shared default instance, which the
 * static initializer registers with the base class. dynamicMethod returns objects for the base
 * class according to a numeric code.
 */
package unnamed;

public final class SchemaMessage extends BuilderParent<SchemaMessage, Builder> implements MessageLiteOrBuilder {
    private static final SchemaMessage DEFAULT_INSTANCE;
    private int value1_ = 0;
    private int value2_ = 0;
    private int value3_ = 0;

    @Override // unnamed.BuilderParent
    public final Object dynamicMethod(int i, BuilderParent builderParent) {
        // The code is shifted to zero-based. Code 1 gives byte 1, 3 the schema info, 4 a new
        // message, 5 a builder on the default instance, 6 the default instance, and any other code
        // null.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(DEFAULT_INSTANCE);
                }
                return new SchemaMessage();
            }
            Object[] objArr = {"", "", SharedUtils.typeTwelve, "", SharedUtils.typeThirteen};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    static {
        // Registration happens once, at class load, so DEFAULT_INSTANCE is set before any
        // dynamicMethod call can return it.
        SchemaMessage schemaMessage = new SchemaMessage();
        DEFAULT_INSTANCE = schemaMessage;
        BuilderParent.registerDefaultInstance(SchemaMessage.class, schemaMessage);
    }
}
