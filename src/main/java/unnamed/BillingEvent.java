/*
 * Holds a message with one optional settings field. setTypes stores the field and sets bit 1 of
 * bitField. getSettings returns the default SettingsProto4 in place of null when nothing was set.
 */
package unnamed;

/** A billing event message; its settings carry the enabled flag that the logger may set. */
public final class BillingEvent extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final BillingEvent DEFAULT_INSTANCE;
    private int bitField;
    private SettingsProto4 settings;

    public final SettingsProto4 getSettings() {
        SettingsProto4 value = this.settings;
        return value == null ? SettingsProto4.getDefaultInstance() : value;
    }

    public static void setTypes(BillingEvent event, SettingsProto4 settings) {
        event.settings = settings;
        event.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // An i of 1 gives the flag byte 1, 3 the message info, 4 a new event, 5 a
        // BillingEventBuilder and 6 the default instance; any other index throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new BillingEvent();
            case 4:
                return new BillingEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        BillingEvent event = new BillingEvent();
        DEFAULT_INSTANCE = event;
        GeneratedMessageBase.registerDefaultInstance(BillingEvent.class, event);
    }
}
