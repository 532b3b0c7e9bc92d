/*
 * Message type whose shared default instance is registered with GeneratedMessageBase at class
 * load. dynamicMethod answers the base class's numbered requests, and new instances start with an
 * empty string and the shared empty list.
 */
package unnamed;

public final class ProtoMessage11 extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final ProtoMessage11 zzb;
    private int zzd;
    private int zzf;
    private ExtendedList zze;
    private String zzg;

    static {
        ProtoMessage11 defaultInstance = new ProtoMessage11();
        zzb = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage11.class, defaultInstance);
    }

    public ProtoMessage11() {
        ObjectArrayList emptyList = ObjectArrayList.EMPTY_LIST;
        this.zzg = "";
        this.zze = emptyList;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one. 1 gives the flag 1, 3 the message info, 4 a new
        // instance, 5 a BaseEmpty around the default and 6 the default itself. 2 and any other
        // value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessage11();
            case 4:
                return new BaseEmpty(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
