/*
 * A protobuf-lite style message with an int bitfield, three int fields and a repeated list, whose
 * behaviour lives in dynamicMethod answering runtime requests by variant number. One shared
 * default instance is created and registered with BuilderParent in the static initializer, and the
 * schema and builder both refer to that instance.
 */
package unnamed;

public final class GeneratedMessage extends BuilderParent<GeneratedMessage, SessionWrapper> implements MessageLiteOrBuilder {

    private int bits;
    private int numberValue;
    private int enumValue;
    private int version;
    private ExtendedList repeatedValues;

    public GeneratedMessage() {
        // The repeated field starts as the shared empty list rather than null.
        this.repeatedValues = ObjectArrayList.EMPTY_LIST;
        return;
    }

    private static final Converter<Integer, Object> FIELD_CONVERTER = new DispatchingHandler(9);

    private static final GeneratedMessage DEFAULT_INSTANCE;
    static {
        GeneratedMessage m = new GeneratedMessage();
        DEFAULT_INSTANCE = m;

        // Registration runs after construction so that the object filed under this class is the
        // same one case 5 returns.
        BuilderParent.registerDefaultInstance(GeneratedMessage.class, m);
    }

    @Override
    public Object dynamicMethod(int variant, BuilderParent args) {
        // Variants are 1-based: variant 1 maps to case 0, variant 6 to case 5, and any other value
        // returns null.
        int kind = variant - 1;
        switch (kind) {
            case 0:
                // Always reports 1, meaning the message counts as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // message info
                Object[] fields = new Object[] {
                    "",
                    "",
                    FieldVerifiers.verifier,
                    "",
                    FieldVerifiers.verifier,
                    "",
                    FieldVerifiers.verifier,
                    "",
                    MiscUtils.kindTen
                };
                String info = "";
                GeneratedMessage instance = DEFAULT_INSTANCE;
                // Combines the default instance, the info string and the field array into the
                // schema object.
                return new RawMessageInfo(instance, info, fields);
            }
            case 3:
                // build
                return new GeneratedMessage();
            case 4:
                // builder

                return new SessionWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
