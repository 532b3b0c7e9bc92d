/*
 * A protobuf-lite style message holding two long lists, a lastUpdated value and bit flags, with
 * one shared default instance that is registered when the class loads. dynamicMethod answers the
 * runtime's requests by code. Code 1 reports the message as initialized, 3 builds the message
 * info, 4 gives a new instance, 5 a builder on the default instance and 6 the default instance;
 * any other code gives null.
 */
package unnamed;

public final class ProtoRecord2 extends BuilderParent<ProtoRecord2, ProtoRecord2Builder> implements MessageLiteOrBuilder {

    private LongHandler items;
    private LongHandler fallbackItems;
    private long lastUpdated;
    private static final ProtoRecord2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoRecord2();
        BuilderParent.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    private int bitFlags;

    {
        // Both lists begin as the same shared empty list.
        items = LongListImpl.EMPTY;
        fallbackItems = items;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BuilderParent arg1) {
        switch (methodToInvoke) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object objects[] = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new ProtoRecord2();
            }
            case 5: {
                return new ProtoRecord2Builder(DEFAULT_INSTANCE);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
