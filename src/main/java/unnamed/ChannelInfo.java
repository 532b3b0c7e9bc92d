/*
 * Message type holding a name and a value. A shared default instance is registered at class load,
 * and builders are created from it. setName records presence in a bit field, and dynamicMethod
 * answers the message runtime's numbered requests.
 */
package unnamed;

import java.util.Objects;

public final class ChannelInfo extends BuilderParent<ChannelInfo, ProtoBuilder> implements MessageLiteOrBuilder {
    private static final ChannelInfo DEFAULT_INSTANCE;

    private int bitField0;
    private String name = "";
    private String value = "";

    static {
        ChannelInfo info = new ChannelInfo();
        DEFAULT_INSTANCE = info;
        registerDefaultInstance(ChannelInfo.class, info);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChannelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ChannelInfo instance, String name) {
        Objects.requireNonNull(name);
        // Bit 0 of bitField0 records that name was set; a null name fails in requireNonNull before
        // any state changes.
        instance.bitField0 |= 1;
        instance.name = name;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BuilderParent arg) {
        // The request code is shifted down by one before matching. A request of 1 reports
        // initialized as byte 1, 3 builds the message info, 4 makes a fresh instance, 5 a builder
        // and 6 returns the default; 2 and anything outside 1 to 6 give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", args);
            case 3:
                return new ChannelInfo();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
