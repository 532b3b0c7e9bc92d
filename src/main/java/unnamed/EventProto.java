/*
 * Declares a protocol-buffer-style message with one int field and two string fields. A static
 * block registers a shared default instance so BuilderParent can find it by class.
 */
package unnamed;

public final class EventProto
        extends BuilderParent<
                EventProto, EventProtoBuilder>
        implements MessageLiteOrBuilder {
    private static final EventProto DEFAULT_INSTANCE = new EventProto();
    // field names are resolved reflectively from the message info
    private int zze;
    private String zzf = "";
    private String zzg = "";

    static {
        BuilderParent.registerDefaultInstance(EventProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(
            final int method, final BuilderParent arg) {
        // method 1 returns byte 1, 3 the message info, 4 a new empty message, 5 a builder on the
        // default and 6 the default itself; 2 and all other values return null.
        final int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? null : EventProto.DEFAULT_INSTANCE;
                    }
                    return new EventProtoBuilder(EventProto.DEFAULT_INSTANCE);
                }
                return new EventProto();
            }
            return new RawMessageInfo(EventProto.DEFAULT_INSTANCE,
                    "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
