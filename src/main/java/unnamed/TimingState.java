/*
 * A protobuf-lite style message with five private fields. Its metadata comes from a single default
 * instance, which is registered with BuilderParent when the class loads. dynamicMethod is the
 * generic dispatch BuilderParent uses to get that default, a new instance, a builder or the schema
 * info by numeric selector.
 */
package unnamed;

public final class TimingState
        extends BuilderParent<TimingState, Builder> implements MessageLiteOrBuilder {
    private static final TimingState DEFAULT_INSTANCE;

    static {
        TimingState instance = new TimingState();
        DEFAULT_INSTANCE = instance;
        // Registration must happen after DEFAULT_INSTANCE is assigned, since lookups by class
        // return this object.
        BuilderParent.registerDefaultInstance(TimingState.class, instance);
    }

    // Field names are referenced by name from the message schema.
    private boolean zzi;
    private long zzh;
    private boolean zzg;
    private long zzf;
    private int zze;

    /**
     * Selector 1 returns byte 1, 3 returns the RawMessageInfo, 4 returns a new empty message, 5
     * returns a builder over the default and 6 returns the default itself. Every other selector
     * returns null, which the caller must handle.
     */
    @Override
    public final Object dynamicMethod(int param, BuilderParent builder) {
        switch (param) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                String priorInsts = "";
                Object[] objects = new Object[]{priorInsts, priorInsts, priorInsts, priorInsts, priorInsts};
                // The info string and the five object entries describe the fields to
                // BuilderParent's schema reader.
                return new RawMessageInfo(TimingState.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new TimingState();
            }
            case 5: {
                return new Builder(TimingState.DEFAULT_INSTANCE);
            }
            case 6: {
                return TimingState.DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
