/*
 * Protocol-buffer-lite message describing a device and a sampling run: start and end times, sample
 * count and rate, a result code, a label, the device model and a repeated entry list. Static
 * setters write a field and set its bit in presenceBits so the runtime can tell which fields are
 * present. dynamicMethod answers the runtime's requests by ordinal, handing out the schema, new
 * instances, builders, the shared default instance and a lazily made parser. The static block
 * creates and registers the default instance, which newBuilder and getDefaultInstance rely on.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DefaultInstanceBuilder> implements SessionProvider {
    /** The device's Android API level (ValueFactory2 kind 19 tells API 25 apart). */
    public static final Integer level = Integer.valueOf(Build.VERSION.SDK_INT);
    /** TaskSupplier's name for level. */
    public static final Integer typeCode = level;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    private static final DeviceInfo DEFAULT_INSTANCE;
    private static volatile MessageParser<DeviceInfo> parser;
    /**
     * One bit per optional field: sampleCount 1, sampleRate 2, startTime 4, label 8, deviceModel
     * 16, endTime 32, resultCode 64.
     */
    private int presenceBits;
    private long startTime;
    private long endTime;
    private int sampleCount;
    private int sampleRate;
    private int resultCode;
    private RandomAccessList<DeviceInfoEntry> entries;
    private String label;
    private String deviceModel;

    public DeviceInfo() {
        this.entries = ObjectArrayList.EMPTY_LIST;
        this.label = "";
        this.deviceModel = "";
    }

    public static void addAllEntries(DeviceInfo message, ArrayList list) {
        RandomAccessList<DeviceInfoEntry> current = message.entries;
        // An unmodifiable list is replaced by current.slice of twice its size before adding, so 3
        // entries give slice(6) and an empty list slice(0); a modifiable list is added to in
        // place.
        if (!current.isModifiable()) {
            int size = current.size();
            message.entries = current.slice(size + size);
        }
        AbstractMessage.addAllChecked(list, message.entries);
    }

    public static void setLabel(DeviceInfo message, String string) {
        // The getClass calls throw NullPointerException for a null message or string before any
        // field changes.
        message.getClass();
        string.getClass();
        message.presenceBits |= 8;
        message.label = string;
    }

    public static void setResultCode(DeviceInfo message, int i) {
        message.presenceBits |= 64;
        message.resultCode = i;
    }

    public static void setDeviceModel(DeviceInfo message) {
        // The model always comes from Build.MODEL rather than an argument, and is null-checked the
        // same way as setLabel's string.
        String model = Build.MODEL;
        message.getClass();
        model.getClass();
        message.presenceBits |= 16;
        message.deviceModel = model;
    }

    public static void setSampleCount(DeviceInfo message, int i) {
        message.presenceBits |= 1;
        message.sampleCount = i;
    }

    public static void setEndTime(DeviceInfo message, long j) {
        message.presenceBits |= 32;
        message.endTime = j;
    }

    public static void setSampleRate(DeviceInfo message, int i) {
        message.presenceBits |= 2;
        message.sampleRate = i;
    }

    public static void setStartTime(DeviceInfo message, long j) {
        message.presenceBits |= 4;
        message.startTime = j;
    }

    public static DefaultInstanceBuilder newBuilder() {
        return (DefaultInstanceBuilder) DeviceInfo.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Whether the ad SDK's tracking sessions run on this device (SharedUtils.createTrackerByVersion).
     * A stand-in for the ad SDK's internals: no ad is loaded, so none run and every session is a
     * NoOpTrackingSession.
     */
    public static boolean isEnabled() {
        return false;
    }

    public static DeviceInfo getDefaultInstance() {
        return DeviceInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int x, GeneratedMessageLite generatedMessage2) {
        // The ordinal picks the answer: 0 gives byte 1, 2 the schema info built from objArr, 3 a
        // fresh message, 4 a new builder, 5 the default instance and 6 the parser.
        int u = KeyFormatUtils.toOrdinal(x);

        switch (u) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", DeviceInfoEntry.class, "", "", "", "", "", "", ""};
                DeviceInfo instance = DeviceInfo.DEFAULT_INSTANCE;
                return new ProtoMessageInfo(instance, "", objArr);
            case 3:
                return new DeviceInfo();
            case 4:
                return new DefaultInstanceBuilder();
            case 5:
                return DeviceInfo.DEFAULT_INSTANCE;
            case 6:
                MessageParser<DeviceInfo> result = parser;
                // Double-checked locking on the volatile field means only one parser gets stored
                // even when threads race on first use.
                if (result == null) {
                    synchronized (DeviceInfo.class) {
                        result = parser;
                        if (result == null) {
                            result = new ReferenceLoader();
                            parser = result;
                        }
                    }
                }
                return result;
        }
    }

    static {
        DeviceInfo instance = new DeviceInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, instance);
    }
}
