/*
 * Message with two repeated fields, of ConfigMessage3 and SettingsMessage8, whose runtime
 * behaviour all goes through dynamicMethod. The static block builds DEFAULT_INSTANCE and registers
 * it with BuilderParent under this class. Case 3 supplies the field schema built against that
 * default, case 4 a new empty message, and case 5 a builder seeded from the default.
 */
package unnamed;

public final class ProtoMessage13 extends BuilderParent<ProtoMessage13, ProtoMessage13Builder> implements MessageLiteOrBuilder {
    private static final ProtoMessage13 DEFAULT_INSTANCE;
    private int bitField0;
    private UnknownFieldSet unknownFields;
    private ExtendedList<ConfigMessage3> elements = (ExtendedList<ConfigMessage3>) (ExtendedList) ObjectArrayList.EMPTY_LIST;
    private ExtendedList<SettingsMessage8> entries = (ExtendedList<SettingsMessage8>) (ExtendedList) this.elements;

    @Override
    public final Object dynamicMethod(int methodToInvoke, BuilderParent arg1) {
        // Case 1 answers 1, and any code not listed, including 2, returns null.
        switch (methodToInvoke) {
            case 1: {
                return Byte.valueOf((byte) 1);
            }
            case 3: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", ConfigMessage3.class, "", SettingsMessage8.class, "" });
            }
            case 4: {
                return new ProtoMessage13();
            }
            case 5: {
                return new ProtoMessage13Builder(DEFAULT_INSTANCE);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage13();
        BuilderParent.registerDefaultInstance(ProtoMessage13.class, ProtoMessage13.DEFAULT_INSTANCE);
    }
}
