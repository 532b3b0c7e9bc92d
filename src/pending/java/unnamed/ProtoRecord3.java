/*
 * Lite protobuf-style message with two strings, a list of ints and an int, plus an
 * Integer-to-ItemKind converter. Its single DEFAULT_INSTANCE is registered when the class loads,
 * and dynamicMethod answers schema, instance and builder requests.
 */
package unnamed;

public final class ProtoRecord3 extends BuilderParent<ProtoRecord3, ProtoRecord3Builder> implements MessageLiteOrBuilder {
    private static final ProtoRecord3 DEFAULT_INSTANCE;
    private static final ValueConverter<Integer, ItemKind> enum__converter_ = new IndexedConverter(4);

    static {
        DEFAULT_INSTANCE = new ProtoRecord3();
        BuilderParent.registerDefaultInstance(ProtoRecord3.class, DEFAULT_INSTANCE);
    }

    // Field names are resolved reflectively by the message schema, so they keep their stored form.
    private String zzg;
    private String zzh;
    private IntValueList zzi;
    private int zzf;

    /**
     * Strings start empty and the list starts as the shared empty list, so no field reads as null
     * on a fresh message.
     */
    public ProtoRecord3() {
        this.zzg = "";
        this.zzh = "";
        this.zzi = IntValueArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, BuilderParent object) {
        // After the shift by one, an argument of 1 falls through to return the byte 1, while
        // arguments without a case, such as 2, return null.
        switch (i - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoRecord3Builder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoRecord3();
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", SharedUtils.typeFourteen};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0:
        }
        return (byte) 1;
    }
}
