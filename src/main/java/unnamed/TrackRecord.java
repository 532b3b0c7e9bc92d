/*
 * Lite protobuf-style message that keeps its values in private slots plus a presence bitmask in
 * zze, with static setters that store a value and set that field's bit. One DEFAULT_INSTANCE is
 * created and registered with BuilderParent when the class loads. dynamicMethod supplies the
 * schema, new instances, builders and the default instance.
 */
package unnamed;

public final class TrackRecord extends BuilderParent<TrackRecord, TrackRecordBuilder> implements MessageLiteOrBuilder {
    private static final TrackRecord DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema, so they keep their stored form.
    private int zze;
    private ChannelInfo zzf;
    private boolean zzg;
    private long zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private SettingsMessage5 zzn;
    private int zzo;
    private int zzp;

    public static TrackRecordBuilder newBuilder() {
        return (TrackRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts from a fresh builder of the default instance and merges the given record into it.
     */
    public static TrackRecordBuilder newBuilder(TrackRecord record) {
        TrackRecordBuilder builder = (TrackRecordBuilder)DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(record);
        return builder;
    }

    public static TrackRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance, not a separate copy.
     */
    public static TrackRecord getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static void setSource(TrackRecord record, ChannelInfo source) {
        record.zzf = source;
        // Each setter sets its own bit: source 0x1, enabled 0x2, timestamp 0x4, width 0x40, height
        // 0x80, depth 0x400; calling setSource and setTimestamp on a fresh record leaves zze at
        // 0x5.
        record.zze |= 1;
    }

    public static void setEnabled(TrackRecord record, boolean enabled) {
        record.zze |= 2;
        record.zzg = enabled;
    }

    public static void setTimestamp(TrackRecord record, long timestamp) {
        record.zze |= 4;
        record.zzh = timestamp;
    }

    public static void setWidth(TrackRecord record, int width) {
        record.zze |= 0x40;
        record.zzl = width;
    }

    public static void setHeight(TrackRecord record, int height) {
        record.zze |= 0x80;
        record.zzm = height;
    }

    public static void setDepth(TrackRecord record, int depth) {
        record.zze |= 0x400;
        record.zzp = depth;
    }

    static {
        DEFAULT_INSTANCE = new TrackRecord();
        BuilderParent.registerDefaultInstance(TrackRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BuilderParent arg) {
        // The argument is shifted down by one before dispatch: 1 returns the byte 1, 5 a new
        // builder, 6 the default instance, and values without a case return null.
        switch (methodToInvoke-1) {
            default: {
                return null;
            }
            case 4: {
                return new TrackRecordBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new TrackRecord();
            }
            case 2: {
                // The verifier objects must sit at these exact positions so they line up with the
                // schema string passed alongside the array.
                Object[] objectArray = new Object[]{"", "", "", "", "", "", BitOps.verifier, "", DefaultValue.verifier, "", "", "", "", KvLog.verifier, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }


}
