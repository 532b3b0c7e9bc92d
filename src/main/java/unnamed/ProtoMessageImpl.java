/*
 * Message type with one shared default instance, built and registered in the static block, and a
 * dynamicMethod that answers numbered requests.
 */
package unnamed;

public final class ProtoMessageImpl extends BuilderParent<ProtoMessageImpl, ItemSpec> implements MessageLiteOrBuilder {
    private static final ProtoMessageImpl DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flagA;
    private boolean flagB;
    private ExtendedList<BuilderParent> items; // a message list; the code does not show its message type

    static {
        ProtoMessageImpl newImpl = new ProtoMessageImpl();
        DEFAULT_INSTANCE = newImpl;
        BuilderParent.registerDefaultInstance(ProtoMessageImpl.class, newImpl);
    }

    public ProtoMessageImpl() {
        // Each new message starts with items pointing at the shared ObjectArrayList.EMPTY_LIST
        // rather than a list of its own.
        ExtendedList emptyList = ObjectArrayList.EMPTY_LIST;
        this.items = emptyList;
    }

    @Override
    public final Object dynamicMethod(int index, BuilderParent builderparent) {
        // The switch is on index - 1, so index 1 returns the byte 1, 3 the RawMessageInfo, 4 a
        // fresh message, 5 an ItemSpec bound to the default instance and 6 the default itself.
        // Index 2 and every other value return null.
        switch (index - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {
                        "",
                        "",
                        BuilderParent.class,
                        "",
                        ""
                });
            case 3:
                return new ProtoMessageImpl();
            case 4:
                return new ItemSpec(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
