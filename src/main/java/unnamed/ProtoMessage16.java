/*
 * Protocol-buffer lite message with a flag, a label and two repeated fields; the runtime gets its
 * schema, new instances, builders and the shared default instance through dynamicMethod.
 */
package unnamed;

public final class ProtoMessage16 extends BuilderParent<ProtoMessage16, MessageBuilder> implements MessageLiteOrBuilder {
    private static final ProtoMessage16 DEFAULT_INSTANCE = new ProtoMessage16();
    private int bitField0_;
    private boolean enabled_;
    private String label_ = "";
    private ExtendedList<ProtoMessage3> entries_ = (ExtendedList<ProtoMessage3>) (ExtendedList) ObjectArrayList.EMPTY_LIST;
    /**
     * Both repeated fields start out as the same shared empty list.
     */
    private ExtendedList<ChannelInfo> items_ = (ExtendedList<ChannelInfo>) (ExtendedList) this.entries_;

    static {
        BuilderParent.registerDefaultInstance(ProtoMessage16.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.BuilderParent
    public final Object dynamicMethod(int i, BuilderParent builderParent) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoMessage3.class, "", ChannelInfo.class, ""});
        }
        if (i2 == 3) {
            return new ProtoMessage16();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
